/*
 * Holds the one XML resource identifier. A layout constant shares its name but has a different
 * value.
 */
package quavora.tool.appsorter;

public final class R$xml {
    public static final int setting = 2131034112;
}
