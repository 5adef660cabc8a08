package androidx.core.util

// classId 0 joins both predicates with or, any other classId with and.
class PredicateLambda2 constructor(
    private val first: Predicate<Any?>,
    private val second: Predicate<Any?>,
    private val classId: Int
) : Predicate<Any?> {
    /**
     * Both operators short-circuit, so second is evaluated only when first alone does not decide
     * the result.
     */
    override fun test(t: Any?): Boolean {
        when(classId) {
            0 -> {
                return first.test(t) || second.test(t)
            }
            else -> return first.test(t) && second.test(t)
        }
    }
}
