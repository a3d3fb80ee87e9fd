/*
 * All fields are public and set by callers. children starts as one shared empty array, and op
 * stays null under the no-argument constructor.
 */
package unnamed;

// A node of a parsed regular expression (RegexSimplifier's tree).
public final class RegexNode {
    private static final RegexNode[] NO_CHILDREN = new RegexNode[0];

    public RegexOp op;
    public int flags;
    public int min;
    public int max;
    public RegexNode[] children = NO_CHILDREN;
    public int groupId;
    public String literal;
    public int position;
    public Object cache;

    public RegexNode() {
    }

    public RegexNode(RegexOp op) {
        this.op = op;
    }
}
