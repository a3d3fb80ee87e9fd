/*
 * Base tracer for client stream events in which every callback is an empty hook, so a subclass
 * overrides only the events it cares about. The one shared piece is a static option key.
 */
package unnamed;

// Base tracer whose callbacks do nothing unless overridden.
public abstract class ClientStreamTracer {
    /**
     * The key carries its full name string and the number 4, both fixed when the class loads.
     */
    public static final OptionKey NAME_RESOLUTION_DELAYED = new OptionKey("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED", 4);

    public void a() {
    }

    public void b() {
    }

    /**
     * c forwards to b, so a subclass that overrides only b still runs on c calls unless it also
     * overrides c.
     */
    public void c(StreamMetadata info) {
        this.b();
    }

    public void d(int value) {
    }

    public void e(int index, long first, long second) {
    }

    public void f(StreamMetadata info) {
    }

    public void g(long size) {
    }

    public void h(long size) {
    }

    public void i() {
    }

    public void j(int value) {
    }

    public void k(int index, long first, long second) {
    }

    public void l(long size) {
    }

    public void m(long size) {
    }

    public void n() {
    }

    public void o(String value) {
    }

    public void p(String key, String value) {
    }

    public void q(StreamStatus status) {
    }

    public void r(TransportAttributes attributes, StreamMetadata info) {
    }
}
