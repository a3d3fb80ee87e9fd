/*
 * Message type with one payload field that registers its default instance and serves generic
 * operations through a numbered dispatch method. Its initialization check always reports 1.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessage {
    /**
     * This is built before the static block, so registration always sees a real instance.
     */
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0;
    private SettingsPayload settings;

    static {
        GeneratedMessageBase.registerDefault(SettingsMessage.class, SettingsMessage.DEFAULT_INSTANCE);
    }

    public SettingsMessage() {
        super();
    }

    // Generated-message operations selected by index.
    @Override
    public final Object dynamicMethod(int method, ProtoMessage other) {
        Object result;
        switch(method - 1) {
            case 0: {
                // Always 1, with no memoized state, unlike messages that keep a flag.
                result = Byte.valueOf(((byte)1));
                break;
            }
            case 2: {
                Object[] objects = {"", ""};
                SettingsMessage defaultInstance = SettingsMessage.DEFAULT_INSTANCE;
                result = new LiteSchemaInfo(defaultInstance, "", objects);
                return result;
            }
            case 3: {
                result = new SettingsMessage();
                return result;
            }
            case 4: {
                result = new LiteMessageBuilder(SettingsMessage.DEFAULT_INSTANCE);
                return result;
            }
            case 5: {
                result = SettingsMessage.DEFAULT_INSTANCE;
                return result;
            }
            default: {
                // Method 2 and any unlisted number return null and change nothing.
                result = null;
            }
        }

        return result;
    }
}
