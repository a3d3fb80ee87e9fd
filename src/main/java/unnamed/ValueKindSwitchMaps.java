package unnamed;

// Ordinal lookup table for switches over ValueKind; NULL is case 1.
public abstract class ValueKindSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ValueKind = new int[ValueKind.values().length];

    static {
        ValueKind[] order = {ValueKind.NULL, ValueKind.BOOLEAN, ValueKind.NUMBER, ValueKind.STRING, ValueKind.OBJECT};
        for (int i = 0; i < order.length; i++) $SwitchMap$unnamed$ValueKind[order[i].ordinal()] = i + 1;
    }
}
