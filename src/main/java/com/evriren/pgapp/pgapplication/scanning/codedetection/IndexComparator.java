/*
 * Compares list positions by the Float stored at each, so sorting createIndices() with it gives
 * indices in ascending value order: values [0.5, 0.1, 0.9] give [1, 0, 2].
 */
package com.evriren.pgapp.pgapplication.scanning.codedetection;

import java.util.Comparator;
import java.util.List;

class IndexComparator implements Comparator {

    private final List values ;

    public IndexComparator(List values) {
        this.values = values;
    }

    public int compareValues(Integer o1, Integer o2) {
        // Elements must be Float; any other type throws ClassCastException.
        return ((Float) values.get(o1)).compareTo((Float) values.get(o2));
    }

    public Integer[] createIndices() {
        Integer[] indices = new Integer[values.size()];
        for(int i = 0; i < values.size(); i++) {
            indices[i] = i;
        }
        return indices;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareValues((Integer) o1, (Integer) o2);
    }
}
