/*
 * Nine operator kinds that a RegexNode's op field can take.
 */
package unnamed;

public enum RegexOp {
    ALTERNATE, CAPTURE, CONCAT, PLUS, STAR, QUEST, REPEAT, EMPTY_MATCH, NO_MATCH
}
