// Stand-in for the shortened name of Firebase components' Qualified: a type under a qualifier
// annotation, equal by both.
package c4;

import java.util.Objects;

public final class p_2 {
    public final Class<?> qualifier;
    public final Class<?> type;

    public p_2(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof p_2 && ((p_2) o).qualifier == qualifier && ((p_2) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
