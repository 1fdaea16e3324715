/*
 * Empty final class with no members; it holds no code or state.
 */
package tuba.tools;

public final class Placeholder {
}
