package util;

/**
 * Kind of contract clause a test checks: precondition, postcondition, invariant, behaviour or
 * absence of error, of a constructor (CONS), a query (REQ) or a command (CMD).
 */
public enum Type {
	PRE_CONS, POST_CONS, INV_CONS, ERR_CONS,
	/**
	 * Queries have no postcondition or invariant kind, only behaviour.
	 */
	PRE_REQ, BHV_REQ, ERR_REQ,
	PRE_CMD, POST_CMD, INV_CMD, ERR_CMD
}
