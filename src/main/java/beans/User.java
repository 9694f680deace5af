/*
 * Holds a user's nom and mdp pair, read and written through plain getters and setters.
 */
package beans;

public class User {
    private String nom;
    private String mdp;

    public String getNom() {
        return nom;
    }

    public String getMdp() {
        return mdp;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setMdp(String mdp) {
        this.mdp = mdp;
    }

}
