/*
 * Holds one animal type record, with its key, the key of its animal family, its name and a
 * citation, each set only through its setter.
 */
package beans;

public class Type {
    private String citation;
    private int PKTypeAnimal;
    private int FKFamilleAnimal;
    private String type;
    
    public void setCitation(String citation) {
        this.citation = citation;
    }

    public void setPKTypeAnimal(int PKTypeAnimal) {
        this.PKTypeAnimal = PKTypeAnimal;
    }

    public void setFKFamilleAnimal(int FKFamilleAnimal) {
        this.FKFamilleAnimal = FKFamilleAnimal;
    }

    public void setType(String type) {
        this.type = type;
    }
    
}
