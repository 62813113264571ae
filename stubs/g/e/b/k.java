// Stand-in for an in-house runtime-permission callback (g.e.b; no package serves it): b answers the granted permissions, a the denied ones.
package g.e.b;

import java.util.List;

public interface k {

    /** The denied permissions; never is true when some of them may no longer be asked for. */
    default void a(List<String> permissions, boolean never) {
    }

    /** The granted permissions; all is true when every requested permission was granted. */
    void b(List<String> permissions, boolean all);
}
