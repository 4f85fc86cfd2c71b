package de.dalrefen.vii;

/**
 * A parser that takes a second controller from the context it is run in, such as the document that
 * contains it.
 */
public interface ContextDependentControllerAware<C extends Controller> {

    void setContextDependentController(C controller);
}
