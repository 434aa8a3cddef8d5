package unnamed;

import kotlin.collections.CollectionsKt;


/**
 * The library cases moved out of the pending StringMatchLambda; no job reaches them: 3 and 4, the
 * semantics of the foundation Image / material3 Icon (content description and Role.Image).
 */
public final class StringMatchLambda implements sk1 {
    @Override
    public final Object j(Object o) {
        switch (i) {
            case 3: {
                n24 n = (n24) o;
                lb2[] a1 = l24.a;

                n.b(j24.a, CollectionsKt.listOf(s));
                l24.b(n, 5);

                return a;
            }
            case 4: {
                n24 n = (n24) o;
                lb2[] a1 = l24.a;

                n.b(j24.a, CollectionsKt.listOf(s));
                l24.b(n, 5);

                return a;
            }
        }
    }
}
