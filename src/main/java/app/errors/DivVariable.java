package app.errors;

/**
 * A named variable of a div; subclasses hold its value.
 */
public abstract class DivVariable {
    private final String name;

    protected DivVariable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract Object getValue();
}
