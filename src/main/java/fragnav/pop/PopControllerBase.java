package fragnav.pop;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base whose only public constructor takes a Kotlin default-argument marker.
 */
@SuppressWarnings("unused")
public abstract class PopControllerBase {
    private PopControllerBase() {
    }

    // Constructor used by subclasses; the marker argument is ignored
    public PopControllerBase(DefaultConstructorMarker marker) {
        this();
    }
}
