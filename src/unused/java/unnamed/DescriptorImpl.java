/*
 * Fixes a serial descriptor's element data at construction: it copies the builder's names, element
 * descriptors, annotations and optional flags into arrays. It also derives a set of unique names,
 * a name-to-index map and the type parameter array. Lookups by index read those arrays directly,
 * and lookup by name goes through the map. Equality compares serial name, type parameters, element
 * count and each element descriptor's name and kind. The hash is computed lazily and cached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class DescriptorImpl implements SerialDescriptor, r00
{
    public final String serialName;
    public final qn5 kind;
    public final int elementCount;
    public final HashSet uniqueNames;
    public final String[] elementNames;
    public final SerialDescriptor[] elementDescriptors;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    public final Map elementIndices;
    public final SerialDescriptor[] typeParameters;
    public final gh4 hashCodeLazy;
    
    public DescriptorImpl(final String serialName, final qn5 kind, final int elementCount, final List list, final kg0 builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = elementCount;
        final ArrayList names = builder.b;
        names.getClass();
        // Capacity comes from the name count, or 12 when the source is not a collection. Duplicate
        // names collapse in this set, while elementNames keeps every entry.
        final HashSet uniqueNames = new HashSet<>(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 12)));
        CollectionsKt.toCollection(names, uniqueNames);
        this.uniqueNames = uniqueNames;
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = ep5.f(builder.d);
        this.elementAnnotations = (List[]) builder.e.toArray(new List[0]);
        final ArrayList optionalFlags = builder.f;
        optionalFlags.getClass();
        final boolean[] elementOptional = new boolean[optionalFlags.size()];
        // Unboxes each builder flag in order, so a null entry would throw here.
        for (int size = optionalFlags.size(), i = 0, n = 0; i < size; ++i, ++n) {
            elementOptional[n] = (Boolean) optionalFlags.get(i);
        }
        this.elementOptional = elementOptional;
        final String[] elementNames = this.elementNames;
        elementNames.getClass();
        // Pairs each element name with its position so that a() can resolve names. If names
        // repeat, toMap keeps the last pair: ["x","y","x"] maps x to 2.
        final cz1 indexedNames = new cz1(0, new i5(3, elementNames));
        final ArrayList list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexedNames, 10));
        final Iterator iterator = indexedNames.iterator();
        while (true) {
            final j41 indexingIterator = (j41)iterator;
            if (!indexingIterator.V.hasNext()) {
                break;
            }
            final bz1 indexed = (bz1)indexingIterator.next();
            list2.add(new Pair(indexed.b, indexed.a));
        }
        this.elementIndices = MapsKt.toMap(list2);
        // Type parameters take part in equals but not in the per-element data.
        this.typeParameters = ep5.f(list);
        // hashCode reads this lazy holder's value instead of recomputing it each time.
        this.hashCodeLazy = new gh4(new vf3(10, this));
    }
    
    @Override
    public final int a(final String s) {
        s.getClass();
        final Integer n = (Integer) this.elementIndices.get(s);
        // -3 is returned for names that are not elements of this descriptor
        return (n == null) ? CompositeDecoder.UNKNOWN_NAME : n;
    }
    
    @Override
    public final String b() {
        return this.serialName;
    }
    
    @Override
    public final qn5 c() {
        return this.kind;
    }
    
    @Override
    public final int d() {
        return this.elementCount;
    }
    
    @Override
    public final String e(final int n) {
        // The index accessors below read the arrays directly, so an index outside 0 to
        // elementCount-1 throws ArrayIndexOutOfBoundsException.
        return this.elementNames[n];
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof DescriptorImpl) {
                final SerialDescriptor descriptor = (SerialDescriptor)o;
                if (this.serialName.equals(descriptor.b())) {
                    if (Arrays.equals(this.typeParameters, ((DescriptorImpl)o).typeParameters)) {
                        final int elementCount = descriptor.d();
                        final int elementCount2 = this.elementCount;
                        if (elementCount2 == elementCount) {
                            for (int i = 0; i < elementCount2; ++i) {
                                // Only each element descriptor's serial name and kind are
                                // compared, not element names, annotations or optional flags. Two
                                // descriptors that differ only in an element's name are therefore
                                // equal.
                                if (!Intrinsics.areEqual(this.elementDescriptors[i].b(), descriptor.j(i).b()) || !Intrinsics.areEqual(this.elementDescriptors[i].c(), descriptor.j(i).c())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final Set g() {
        return this.uniqueNames;
    }
    
    @Override
    public final List getAnnotations() {
        // Descriptor-level annotations are always empty; per-element annotations come from i(n).
        return CollectionsKt.emptyList();
    }
    
    @Override
    public final int hashCode() {
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }
    
    @Override
    public final List i(final int n) {
        return this.elementAnnotations[n];
    }
    
    @Override
    public final SerialDescriptor j(final int n) {
        return this.elementDescriptors[n];
    }
    
    @Override
    public final boolean k(final int n) {
        return this.elementOptional[n];
    }
    
    @Override
    public final String toString() {
        return jb0.e(this);
    }
}
