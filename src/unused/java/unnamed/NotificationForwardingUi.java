package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.NoSuchElementException;

/**
 * The library members merged into the pending NotificationForwardingUi that no job reaches, moved
 * out: toEscapedString (protobuf TextFormat byte escaping), findTagDepth / findTaggedContainer /
 * getViewOwner (view-tree owner lookup), and the Kotlin MapsKt helpers getOrThrow, mergeMaps (plus),
 * pairsToMap (toMap) and copyMap (toMap of a map).
 */
public abstract class NotificationForwardingUi {
   /**
    * Escapes each byte as C-style text: named escapes for 7 to 13, the quote, the apostrophe and
    * the backslash, the byte itself for printable ASCII 32 to 126, and a three-digit octal escape
    * for everything else. The output is never shorter than the input, so the builder starts at the
    * input size.
    */
   public static String toEscapedString(ByteSeq bytes) {
      StringBuilder builder = new StringBuilder(bytes.size());

      for (int i = 0; i < bytes.size(); i++) {
         byte b = bytes.byteAt(i);
         switch (b) {
            case 7:
               builder.append("\\a");
               break;
            case 8:
               builder.append("\\b");
               break;
            case 9:
               builder.append("\\t");
               break;
            case 10:
               builder.append("\\n");
               break;
            case 11:
               builder.append("\\v");
               break;
            case 12:
               builder.append("\\f");
               break;
            case 13:
               builder.append("\\r");
               break;
            case 34:
               builder.append("\\\"");
               break;
            case 39:
               builder.append("\\'");
               break;
            case 92:
               builder.append("\\\\");
               break;
            default:
               // A Java byte is signed, so bytes 128 to 255 arrive here as negative values, fail
               // this range test and take the octal branch.
               if (b >= 32 && b <= 126) {
                  builder.append((char) b);
               } else {
                  // Three-digit octal escape.
                  builder.append('\\');
                  // Sign extension does not leak into the digits because each shift is masked. For
                  // -1 (0xFF), the digits are 3, 7 and 7, giving "\377". For 0, the result is
                  // "\000". For 127, it is "\177".
                  builder.append((char) ((b >>> 6 & 3) + 48));
                  builder.append((char) ((b >>> 3 & 7) + 48));
                  builder.append((char) ((b & 7) + 48));
               }
         }
      }

      return builder.toString();
   }

   /**
    * Walks from the view up through its ancestors and returns the depth of the outermost view
    * whose tag under tagKey equals the nearest non-null tag. The view itself is depth 0. Views
    * without the tag are skipped. Returns Integer.MAX_VALUE when no view on the path has the tag.
    */
   public static final int findTagDepth(View view, int tagKey) {
      int depth = 0;
      int minDepth = Integer.MAX_VALUE;
      Object firstTagValue = null;

      while (view != null) {
         Object tagValue = view.getTag(tagKey);
         if (tagValue != null) {
            if (firstTagValue == null) {
               firstTagValue = tagValue;
            } else if (!tagValue.equals(firstTagValue)) {
               // The first tag value that differs from the nearest one stops the walk. The answer
               // stays at the last depth that still matched, even if a matching tag appears higher
               // up.
               return minDepth;
            }

            // The walk goes upward, so this keeps the largest matching depth despite the
            // variable's name.
            minDepth = depth;
         }

         ++depth;
         ViewParent parent = ViewTrees.parentOf(view);
         if (parent instanceof View) {
            view = (View) parent;
            continue;
         }

         view = null;
      }

      return minDepth;
   }

   /**
    * An unattached view is returned unchanged. Otherwise, this climbs until the first of these
    * happens: an ancestor has a ViewOwner, which is returned; or the shallower of the two tag
    * depths is reached. If neither happens, the view just below the top of the tree is returned.
    */
   public static final View findTaggedContainer(View view) {
      if (!view.isAttachedToWindow()) {
         return view;
      } else {
         // A tag that is absent yields Integer.MAX_VALUE, so the other tag decides. If both are
         // absent, depth never reaches the target and only the owner check or the end of the tree
         // stops the loop.
         int targetDepth = Math.min(findTagDepth(view, 2131362329), findTagDepth(view, 2131362332));
         View ownerCandidate = view;
         int depth = 0;
         View fallback = ownerCandidate;
         View next;

         for (View containerCandidate = view; containerCandidate != null; containerCandidate = next) {
            // At the target depth, the candidate is used only if it sits inside a ViewGroup.
            // Otherwise the view one level below it is returned. At depth 0, that is the starting
            // view itself.
            if (depth == targetDepth) {
               if (!(containerCandidate.getParent() instanceof ViewGroup)) {
                  return ownerCandidate;
               }

               return containerCandidate;
            }

            if (getViewOwner(containerCandidate) != null) {
               return containerCandidate;
            }

            ++depth;
            ViewParent parent = ViewTrees.parentOf(containerCandidate);
            next = parent instanceof View ? (View) parent : null;
            fallback = ownerCandidate;
            ownerCandidate = containerCandidate;
         }

         // At this point, fallback is the second-to-last view visited, which is the child of the
         // root. For a view with no parent, it is the view itself.
         return fallback;
      }
   }

   /**
    * The owner is held under the tag in a WeakReference. The result is null if the tag is absent,
    * holds some other type, or the referent has been cleared.
    */
   public static final ViewOwner getViewOwner(View view) {
      Object tag = view.getTag(2131361874);
      Reference ref;
      if (tag instanceof WeakReference) {
         ref = (WeakReference) tag;
      } else {
         ref = null;
      }

      if (ref != null) {
         return (ViewOwner) ref.get();
      }

      return null;
   }

   public static <K, V> V getOrThrow(K key, Map<K, ? extends V> map) {
      V value = map.get(key);
      // containsKey is consulted only when get returns null. A key explicitly mapped to null is
      // therefore returned as null, and only a truly absent key throws.
      if (value == null && !map.containsKey(key)) {
         throw new NoSuchElementException("Key " + key + " is missing in the map.");
      } else {
         return value;
      }
   }

   public static <K, V> LinkedHashMap<K, V> mergeMaps(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> map2) {
      // Entries of map2 win on shared keys. Keys of the first map keep their order, because
      // re-putting an existing key does not move it in a LinkedHashMap. Keys only in map2 are
      // appended.
      LinkedHashMap<K, V> result = new LinkedHashMap<>(map);
      result.putAll(map2);
      return result;
   }

   public static Map pairsToMap(ArrayList pairs) {
      int size = pairs.size();
      // The result type depends on the size. Zero pairs give the shared empty map. One pair gives
      // an immutable singleton map. More pairs give a mutable LinkedHashMap. Callers must not rely
      // on mutability.
      if (size != 0) {
         int index = 0;
         if (size != 1) {
            Map map = new LinkedHashMap<>(mapCapacity(pairs.size()));
            int count = pairs.size();

            while (index < count) {
               Object item = pairs.get(index);
               index++;
               KeyValue pair = (KeyValue) item;
               map.put(pair.first, pair.second);
            }

            return map;
         }

         KeyValue pair = (KeyValue) pairs.get(0);
         return Collections.singletonMap(pair.first, pair.second);
      }

      return EmptyMapHolder.INSTANCE;
   }

   public static Map copyMap(Map map) {
      // Same size-based choice as pairsToMap. The copy is detached from the source map, but only
      // the multi-entry case is mutable.
      switch (map.size()) {
         case 0:
            return EmptyMapHolder.INSTANCE;
         case 1:
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());
         default:
            return new LinkedHashMap<>(map);
      }
   }

   public static UpdateHolder newUpdateHolder() {
      return new UpdateHolder(8);
   }
}
