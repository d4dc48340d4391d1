/*
 * Text search and splitting helpers for CharSequence values. The search functions try each
 * candidate start position in turn and test it with regionMatches when the receiver is a String,
 * or with regionMatchesAt for other sequences. When the receiver is a String and case matters,
 * they use the platform String.indexOf and lastIndexOf instead. splitByString cuts at one
 * delimiter directly, delimitedRanges passes a delimiter-finding lambda to
 * DelimitedRangesSequence, and splitByDelimiters picks between the two. The functions keep no
 * state between calls.
 */
package app.strings

public fun findAnyOf(sequence: CharSequence, collection: Collection<String>, startIndex: Int, ignoreCase: Boolean, last: Boolean): Pair<Int, String>? {
	return findAnyOfImpl(sequence, collection, startIndex, ignoreCase, last)
}


/**
 * Returns the first hit as (index, matched string), or null. With one case-sensitive string it
 * defers to indexOfString or lastIndexOfString. Otherwise it walks forward from startIndex
 * (floored at 0) or backward from startIndex (capped at lastIndex). At each index the earliest
 * matching element of the collection wins, not the longest: for "xab" with ["ab", "a"] the result
 * is 1 to "ab", while ["a", "ab"] gives 1 to "a".
 */
public fun findAnyOfImpl(sequence: CharSequence, collection: Collection<String>, startIndex: Int, ignoreCase: Boolean, last: Boolean): Pair<Int, String>? {
	if (!ignoreCase && collection.size == 1) {
		val string = collection.single()
		val index = if (!last) sequence.indexOfString(string, startIndex) else sequence.lastIndexOfString(string, startIndex)
		return if (index < 0) null else index to string
	}

	val indices: IntProgression
	if (!last) {
		// The forward range runs to length inclusive, so a search starting at length can still
		// match an empty string there.
		indices = startIndex.coerceAtLeast(0)..sequence.length
	} else {
		indices = sequence.lastIndex.coerceAtMost(startIndex) downTo 0
	}

	if (sequence is String) {
		for (index in indices) {
			val matchingString = collection.firstOrNull { it.regionMatches(0, sequence, index, it.length, ignoreCase) }
			if (matchingString != null)
				return index to matchingString
		}
	} else {
		for (index in indices) {
			val matchingString = collection.firstOrNull { it.regionMatchesAt(0, sequence, index, it.length, ignoreCase) }
			if (matchingString != null)
				return index to matchingString
		}
	}
	return null
}


/**
 * Index of the final character, or -1 for an empty sequence, which makes backward ranges built
 * from it empty.
 */
public val CharSequence.lastIndex: Int
	get() = this.length - 1


/**
 * Converts the inclusive range to the exclusive end subSequence expects, so 1..2 on "abcd" gives
 * "bc".
 */
public fun CharSequence.substringRange(range: IntRange): String {
	return subSequence(range.start, range.endInclusive + 1).toString()
}


/**
 * Compares length characters of this from thisOffset with other from otherOffset. A negative
 * offset, or a window running past either end, returns false instead of failing on an index; for
 * example "abc" with thisOffset 2 and length 2 fails because 2 > 3 - 2.
 */
public fun CharSequence.regionMatchesAt(thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
	if (otherOffset < 0 || thisOffset < 0 || thisOffset > this.length - length || otherOffset > other.length - length)
		return false

	for (index in 0 until length)
		if (!this[thisOffset + index].equals(other[otherOffset + index], ignoreCase))
			return false

	return true
}


/**
 * Returns the first start position where other fully matches, or -1. Forward, it runs from
 * startIndex up to endIndex capped at length. With last = true it runs from startIndex capped at
 * lastIndex down to endIndex floored at 0, so the first hit is the rightmost one.
 */
public fun CharSequence.indexOfSequence(other: CharSequence, startIndex: Int, endIndex: Int, ignoreCase: Boolean, last: Boolean = false): Int {

	val indices: IntProgression
	if (!last) {
		indices = startIndex.coerceAtLeast(0)..endIndex.coerceAtMost(length)
	} else {
		indices = startIndex.coerceAtMost(this.lastIndex) downTo endIndex.coerceAtLeast(0)
	}

	if (this is String && other is String) {
		for (index in indices) {
			if (other.regionMatches(0, this, index, other.length, ignoreCase))
				return index
		}
	} else {
		for (index in indices) {
			if (other.regionMatchesAt(0, this, index, other.length, ignoreCase))
				return index
		}
	}

	return -1
}


public fun CharSequence.indexOfString(string: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int {
	// Only a case-sensitive String receiver uses the platform indexOf; anything else is scanned by
	// indexOfSequence up to length.
	return if (!ignoreCase && this is String)
		this.indexOf(string, startIndex)
	else
		indexOfSequence(string, startIndex, length, ignoreCase, last = false)
}


public fun CharSequence.lastIndexOfString(string: String, startIndex: Int = lastIndex, ignoreCase: Boolean = false): Int {
	return if (!ignoreCase && this is String)
		this.lastIndexOf(string, startIndex)
	else
		indexOfSequence(string, startIndex, 0, ignoreCase, last = true)
}


public fun CharSequence.containsText(other: CharSequence, ignoreCase: Boolean = false): Boolean =
		if (other is String)
			indexOfString(other, ignoreCase = ignoreCase) >= 0
		else
			indexOfSequence(other, 0, length, ignoreCase) >= 0


public fun CharSequence.delimitedRanges(delimiters: Array<out String>, startIndex: Int = 0, ignoreCase: Boolean = false, limit: Int = 0): Sequence<IntRange> {
	require(limit >= 0, { "Limit must be non-negative, but was $limit." })
	val delimitersList = delimiters.asList()
	// The lambda gives DelimitedRangesSequence, for a start position, the index of the nearest
	// delimiter and that delimiter's length, or null when none is left.
	return DelimitedRangesSequence(this, startIndex, limit, { findAnyOf(this, delimitersList, it, ignoreCase, false)?.let { match -> match.first to match.second.length } })
}


/**
 * Only a single non-empty delimiter takes the splitByString path. Several delimiters, or an empty
 * one, which would leave currentOffset where it was in splitByString, go through delimitedRanges.
 */
public fun CharSequence.splitByDelimiters(delimiters: Array<out String>, ignoreCase: Boolean = false, limit: Int = 0): List<String> {
	if (delimiters.size == 1) {
		val delimiter = delimiters[0]
		if (delimiter.isNotEmpty()) {
			return splitByString(delimiter, ignoreCase, limit)
		}
	}

	return delimitedRanges(delimiters, ignoreCase = ignoreCase, limit = limit).asIterable().map { substringRange(it) }
}


public fun CharSequence.splitByString(delimiter: String, ignoreCase: Boolean, limit: Int): List<String> {
	require(limit >= 0, { "Limit must be non-negative, but was $limit." })

	var currentOffset = 0
	var nextIndex = indexOfString(delimiter, currentOffset, ignoreCase)
	// A limit of 0 means no cap, and a limit of n keeps at most n pieces, the last holding the
	// rest of the text. For "a,b,c" split on ",", limit 0 gives [a, b, c], limit 2 gives [a,
	// "b,c"], and limit 1 or a missing delimiter returns the whole text as one piece.
	if (nextIndex == -1 || limit == 1) {
		return listOf(this.toString())
	}

	val isLimited = limit > 0
	// The initial capacity is the limit, but no more than 10; the list still grows past it when
	// there is no limit.
	val result = ArrayList<String>(if (isLimited) limit.coerceAtMost(10) else 10)
	do {
		result.add(this.subSequence(currentOffset, nextIndex).toString())
		currentOffset = nextIndex + delimiter.length

		// Do not continue search for the next occurrence if max items count is reached
		if (isLimited && result.size == limit - 1)
			break

		nextIndex = indexOfString(delimiter, currentOffset, ignoreCase)
	} while (nextIndex != -1)

	// The text after the last delimiter used is always added, so k cuts give k + 1 pieces, with an
	// empty last piece when the text ends with the delimiter.
	result.add(this.subSequence(currentOffset, this.length).toString())
	return result
}
