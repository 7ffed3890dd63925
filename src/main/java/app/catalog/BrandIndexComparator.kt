/*
 * Orders Brand items by descending index, because o2 is compared before o1; any element that is
 * not a Brand throws.
 */
package app.catalog

import com.quarotec.common.retrofit.model.Brand

class BrandIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Brand).index, (o1 as Brand).index)
    }
}
