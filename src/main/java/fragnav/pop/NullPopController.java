/*
 * Instantiable PopControllerBase, built by passing null as the base constructor's marker argument.
 */
package fragnav.pop;

@SuppressWarnings("unused")
public final class NullPopController extends PopControllerBase {
    public NullPopController() {
        super(null);
    }
}
