package app.strings

/**
 * The ranges of [input] between the delimiters that [getNextMatch] finds (index and length of the next
 * one at or after an index), from [startIndex]; with a [limit] above 0, at most that many ranges, the
 * last one running to the end.
 */
class DelimitedRangesSequence(
        private val input: CharSequence,
        private val startIndex: Int,
        private val limit: Int,
        private val getNextMatch: (Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = iterator {
        var start = startIndex.coerceIn(0, input.length)
        var searchFrom = start
        var count = 0
        while (true) {
            val match = if ((limit > 0 && count + 1 >= limit) || searchFrom > input.length) null else getNextMatch(searchFrom)
            if (match == null) {
                yield(start until input.length)
                return@iterator
            }
            yield(start until match.first)
            count++
            start = match.first + match.second
            searchFrom = if (match.second == 0) start + 1 else start
        }
    }
}
