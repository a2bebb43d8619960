package app.timing;

public interface Globals extends GameAccess {
}
