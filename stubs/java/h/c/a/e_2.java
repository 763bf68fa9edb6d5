// Stand-in for the permission library's callback (not served): the granted permissions and whether
// all of the asked ones are granted.
package h.c.a;

import java.util.List;

public interface e_2 {
    void b(List<String> granted, boolean all);
}
