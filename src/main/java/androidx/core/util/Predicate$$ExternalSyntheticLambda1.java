package androidx.core.util;

/**
 * The name under which callers create PredicateLambda1, such as AstrologerReviewsActivity's
 * pull-to-refresh listener; classId and target work as in PredicateLambda1.
 */
public final class Predicate$$ExternalSyntheticLambda1 extends PredicateLambda1 {

    public Predicate$$ExternalSyntheticLambda1(Object target, int classId) {
        super(target, classId);
    }
}
