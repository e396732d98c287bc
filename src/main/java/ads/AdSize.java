/*
 * Wraps a Google Mobile Ads AdSize and forwards width, height, equality, hashing and text to it.
 * Two wrappers are therefore equal exactly when their wrapped sizes are equal. The constants are
 * built through the private width-and-height constructor.
 */
package ads;

@Deprecated
public final class AdSize {
    public static final AdSize FLUID = new AdSize(-1, -2, "mb");
    public static final AdSize BANNER = new AdSize(320, 50, "mb");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
    private final com.google.android.gms.ads.AdSize adSize;

    /**
     * A null argument is accepted here, but every later method then throws a NullPointerException.
     */
    public AdSize(com.google.android.gms.ads.AdSize adSize) {
        this.adSize = adSize;
    }

    public final int getWidth() {
        return this.adSize.getWidth();
    }

    public final int getHeight() {
        return this.adSize.getHeight();
    }

    @Override
    public final boolean equals(Object o) {
        // The class is final, so instanceof can only match this wrapper type.
        if (!(o instanceof AdSize)) {
            return false;
        } else {
            AdSize other = (AdSize) o;
            return this.adSize.equals(other.adSize);
        }
    }

    @Override
    public final int hashCode() {
        return this.adSize.hashCode();
    }

    @Override
    public final String toString() {
        return this.adSize.toString();
    }

    private AdSize(int width, int height, String format) {
        this(new com.google.android.gms.ads.AdSize(width, height));
    }
}
