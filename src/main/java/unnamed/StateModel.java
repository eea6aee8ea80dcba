/*
 * Plain holder for one state's id and name, filled through its setters and read through its
 * getters.
 */
package unnamed;

/**
 * One row of the States table.
 */
public class StateModel {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
