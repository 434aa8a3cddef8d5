/*
 * Exposes a section's items and labels with two int counts.
 */
package unnamed;

import java.util.List;

public interface SectionData {
   int getCount();

   List getItems();

   List getLabels();

   int getTotal();
}
