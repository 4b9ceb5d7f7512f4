package ui;

/**
 * What {@link app.lambdas.CapturedLambda4} captures; nothing calls a member of it.
 */
public interface ClickTarget {
}
