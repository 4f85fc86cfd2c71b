package de.dalrefen.vii;

/**
 * A plug-in or parser that takes a controller of the kind C.
 *
 * @param <C> the kind of controller
 * @param <P> the plug-in
 * @param <R> the plug-in's parser
 */
public interface ControllerAware<C extends Controller, P, R> {

    void setController(C controller);

    C getController();
}
