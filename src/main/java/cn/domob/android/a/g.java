/*
 * Holds one protected flag that starts false; the constructor ignores its argument.
 */
package cn.domob.android.a;

public final class g {
    protected boolean a = false;

    protected g(e e) {}
}
