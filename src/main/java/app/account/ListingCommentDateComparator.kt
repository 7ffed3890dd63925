/*
 * Orders elements by ascending ListingComment.createdAt. Each element must be a ListingComment, or
 * the cast throws.
 */
package app.account

import com.quarotec.client.retrofit.model.ListingComment

class ListingCommentDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as ListingComment).createdAt, (o2 as ListingComment).createdAt)
}
