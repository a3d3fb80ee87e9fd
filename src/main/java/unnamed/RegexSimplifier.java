/*
 * Rewrites a regex tree bottom-up so that only star, plus, quest, concat, empty-match and no-match
 * nodes remain in place of counted repeats. simplify recurses into children, and wrapNode avoids
 * redundant or duplicate wrappers. The input tree is never mutated, and results can share one
 * sub-node in several places.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Simplifies a parsed regex tree, rewriting counted repetition into
 * star, plus, quest and concatenation nodes.
 */
public abstract class RegexSimplifier {

    /**
     * @param root The parsed tree.
     * @return The result of simplifying the original tree.
     */
    public static RegexNode simplify(RegexNode root) {
        // A null tree simplifies to null.
        if (root == null) return null;
        switch (root.op) {
            case ALTERNATE:
            case CAPTURE:
            case CONCAT:
                RegexNode newRoot = root;
                for (int i = 0; i < root.children.length; ++i) {
                    RegexNode child = root.children[i];
                    RegexNode simplifiedChild = RegexSimplifier.simplify(child);
                    // newRoot stays root until the first child that changes. The node is then
                    // copied with a cloned child array, so children before i keep their original
                    // references.
                    if (newRoot == root && simplifiedChild != child) {
                        // copy on write
                        newRoot = new RegexNode();
                        newRoot.op = root.op;
                        newRoot.flags = root.flags;
                        newRoot.min = root.min;
                        newRoot.max = root.max;
                        newRoot.groupId = root.groupId;
                        newRoot.literal = root.literal;
                        newRoot.position = root.position;
                        newRoot.children = Arrays.copyOfRange(root.children, 0, root.children.length);
                    }
                    // Once a copy exists, every later child is written into it, even an unchanged
                    // one.
                    if (newRoot != root)
                        newRoot.children[i] = simplifiedChild;
                }
                return newRoot;
            case PLUS:
            case STAR:
            case QUEST:
                // Passing root as the reusable node lets an unchanged child return the original
                // node instead of a new wrapper.
                RegexNode subNode = RegexSimplifier.simplify(root.children[0]);
                return RegexSimplifier.wrapNode(root.op, root.flags, subNode, root);
            case REPEAT:
                if (root.min == 0 && root.max == 0)
                    return new RegexNode(RegexOp.EMPTY_MATCH);
                subNode = RegexSimplifier.simplify(root.children[0]);
                ArrayList<RegexNode> kleene = null;
                // A max of -1 means no upper bound. For example, x{3,} becomes concat(x, x, x+),
                // with min - 1 plain copies followed by one plus.
                if (root.max == -1) {
                    if (root.min == 0)
                        return RegexSimplifier.wrapNode(RegexOp.STAR, root.flags, subNode, null);
                    if (root.min == 1)
                        return RegexSimplifier.wrapNode(RegexOp.PLUS, root.flags, subNode, null);
                    RegexNode concat = new RegexNode(RegexOp.CONCAT);
                    ArrayList<RegexNode> parts = new ArrayList<>();
                    for (int i = 0; i < root.min - 1; ++i) parts.add(subNode);
                    parts.add(RegexSimplifier.wrapNode(RegexOp.PLUS, root.flags, subNode, null));
                    concat.children = parts.toArray(new RegexNode[parts.size()]);
                    return concat;
                } else if (root.min == 1 && root.max == 1) {
                    return subNode;
                } else {
                    // For x{2,5}, this collects [x, x], then builds the nested optional
                    // (x(x(x)?)?)? for the remaining max - min = 3 copies. Each optional copy can
                    // match only if the one before it matched.
                    if (root.min > 0) {
                        kleene = new ArrayList<>();
                        for (int i = 0; i < root.min; ++i) kleene.add(subNode);
                    }
                    if (root.max > root.min) {
                        RegexNode kleeneNode = RegexSimplifier.wrapNode(RegexOp.QUEST, root.flags, subNode, null);
                        for (int i = root.min + 1; i < root.max; ++i) {
                            RegexNode next = new RegexNode(RegexOp.CONCAT);
                            next.children = new RegexNode[] {subNode, kleeneNode};
                            kleeneNode = RegexSimplifier.wrapNode(RegexOp.QUEST, root.flags, next, null);
                        }
                        // With no required copies, as in x{0,3}, the result is the optional chain
                        // alone.
                        if (kleene == null) return kleeneNode;
                        kleene.add(kleeneNode);
                    }
                    if (kleene != null) {
                        RegexNode concat = new RegexNode(RegexOp.CONCAT);
                        concat.children = kleene.toArray(new RegexNode[kleene.size()]);
                        return concat;
                    }
                    // Reached only when the bounds yield neither required nor optional copies.
                    return new RegexNode(RegexOp.NO_MATCH);
                }
            default:
                return root;
        }
    }


    // Wraps toWrap in op, reusing toWrap or reusable when they already have that form.
    public static RegexNode wrapNode(RegexOp op, int flags, RegexNode toWrap, RegexNode reusable) {
        // Wrapping an empty match returns it unchanged.
        if (toWrap.op == RegexOp.EMPTY_MATCH) return toWrap;
        // Equal op and equal 0x20 flag bit collapse the wrapper, so wrapping x* in a star returns
        // x* itself.
        if (op == toWrap.op &&
            (flags & 0x20) == (toWrap.flags & 0x20))
            return toWrap;
        if (reusable != null && reusable.op == op &&
            (reusable.flags & 0x20) == (flags & 0x20) &&
            toWrap == reusable.children[0])
            return reusable;
        RegexNode r = new RegexNode(op);
        r.flags = flags;
        r.children = new RegexNode[] {toWrap};
        return r;
    }

}
