/*
 * Message type with seven fields that registers one shared default instance and answers generic
 * message operations through a single numbered dispatch method. The operations give the memoized
 * flag, schema info, new instances, builders or the default instance.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase implements ConfigMessageOrBuilder {
    /**
     * This is created before the static block runs, so the registered default is never null.
     */
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0;
    private ConfigPayload config;
    private byte memoizedIsInitialized;
    private ItemList items;
    private PropertyList properties;
    private boolean enabled;
    private String name;
    private String description;

    static {
        GeneratedMessageBase.registerDefault(ConfigMessage.class, ConfigMessage.DEFAULT_INSTANCE);
    }

    public ConfigMessage() {
        super();
        // Starts at 2, a value the default branch of dynamicMethod never writes, since that branch
        // stores only 0 or 1.
        this.memoizedIsInitialized = 2;
        this.items = ItemLists.DEFAULT;
        this.properties = PropertyLists.DEFAULT;
        this.enabled = true;
        this.name = "";
        this.description = "";
    }

    // Generated-message operations selected by index.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        Object result;
        // Method 1 reads the flag, and methods 3 to 6 return schema info, a new message, a builder
        // and the default. Method 2 and any other number fall to default.
        switch(method - 1) {
            case 0: {
                result = Byte.valueOf(this.memoizedIsInitialized);
                break;
            }
            case 2: {
                Object[] objects = {"", "", "", "", "", "", ""};
                ConfigMessage defaultInstance = ConfigMessage.DEFAULT_INSTANCE;
                result = new SchemaInfo(defaultInstance, "", objects);
                return result;
            }
            case 3: {
                result = new ConfigMessage();
                return result;
            }
            case 4: {
                result = new MessageBuilder(ConfigMessage.DEFAULT_INSTANCE);
                return result;
            }
            case 5: {
                result = ConfigMessage.DEFAULT_INSTANCE;
                return result;
            }
            default: {
                // Stores 0 when other is null and 1 otherwise, then returns null.
                this.memoizedIsInitialized = (other == null ? (byte) 0 : (byte) 1);
                result = null;
            }
        }

        return result;
    }
}
