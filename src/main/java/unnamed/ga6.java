package unnamed;

public interface ga6 {
}
