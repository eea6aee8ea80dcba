/*
 * Empty abstract subtype of AdComponent that adds no members of its own.
 */
package unnamed;

public abstract class AdSessionBase extends AdComponent {
}
