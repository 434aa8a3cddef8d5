package unnamed;

/**
 * Extends sx0 and implements qm0, adding only one mutable gl1 field named contentBinding.
 */
public final class ContentHolder extends sx0 implements qm0
{
    public gl1 contentBinding;
}
