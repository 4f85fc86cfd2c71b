package de.dalrefen.vii;

/**
 * Lets the program that runs the verification steer it; the plug-ins ask their kind of controller.
 */
public interface Controller {
}
