/*
 * Holds one animal row with its PKAnimal, nom, prix and FKTypeAnimal; it has setters only, so its
 * own methods never read these fields back.
 */
package beans;

public class Animal {
    private int PKAnimal;
    private String nom;
    private double prix;
    private int FKTypeAnimal;

    public void setPKAnimal(int PKAnimal) {
        this.PKAnimal = PKAnimal;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setPrix(double prix) {
        this.prix = prix;
    }

    public void setFKTypeAnimal(int FKTypeAnimal) {
        this.FKTypeAnimal = FKTypeAnimal;
    }

}
