/*
 * Holds int identifiers for two array resources, found by name.
 */
package quavora.tool.appsorter;

public final class R$array {
    public static final int UMageList = 2131296256;
    public static final int UMgenderList = 2131296257;
}
