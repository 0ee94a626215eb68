/*
 * Supplies four raw lists through ordered accessor names.
 */
package app.checks;

import java.util.List;

public interface CheckListSource {
    List getPrimaryList();
    List getSecondaryList();
    List getTertiaryList();
    List getQuaternaryList();
}
