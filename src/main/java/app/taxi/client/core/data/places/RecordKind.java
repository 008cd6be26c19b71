package app.taxi.client.core.data.places;

/**
 * The kind of a stored place, known by its id alone.
 */
public class RecordKind {
    public int id = 0;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RecordKind.class != o.getClass()) return false;
        return this.id == ((RecordKind) o).id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
