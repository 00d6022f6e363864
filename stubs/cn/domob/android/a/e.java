package cn.domob.android.a;

/**
 * Stand-in for a class of the bundled ad SDK, which is not rebuilt: g only takes one in its constructor.
 */
public class e {
}
