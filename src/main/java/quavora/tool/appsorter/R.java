package quavora.tool.appsorter;

public final class R {
}
