package unnamed;

/** ConditionalContent's variant 0 (ze5.a), waiting for its job. */
public final class ConditionalContent implements gl1 {
    public final Object h(Object obj, Object obj2) {
        switch (i) {
            case 0:
                ze5.a(enabled, action, composer, je5.f(1));
                return unit;
        }
    }
}
