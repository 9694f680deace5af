package wrk;

import beans.Animal;
import beans.Type;
import beans.User;

import java.util.ArrayList;

public class Wrk {
    // Instanciation de la classe WrkDB qui correspond à la couche accès à la DB
    private WrkDB dbWorker = new WrkDB();

    // Retourne liste des animaux
    public ArrayList<Animal> lireAnimaux() {
        return dbWorker.lireAnimal();
    }
    
    public  ArrayList<User> lireUsers(){
        return dbWorker.lireUsers();
    }

    public ArrayList<String> lireTypeAnimal(int FK) {
        return dbWorker.lireTypeAnimal(FK);
    }
    
    public ArrayList<Type> getAllTypes() {
        return dbWorker.getAllType();
    }
    
    public ArrayList<Animal> lireAnimauxParType(String typeAnimal) {
        return dbWorker.lireAnimauxParType(typeAnimal);
    }

    // Retourne true si la modification s'est bien passée, sinon false
    public boolean updateAnimal(Double prix, int PKAnimal) {
        return dbWorker.updatePrix (PKAnimal, prix);
    }
    
    public boolean ajouterMembre(String username, String mdp, String passwordConfirm) {
        boolean result = false;
        boolean ok = true;
        
        ArrayList<User> users = dbWorker.lireUsers();
        for (User user : users)
        {
            if (user.getNom().equals(username)){
                ok = false;
                break;
            }
        }
        if (ok)
        {
            result =  dbWorker.ajouterMembre(username, mdp, passwordConfirm);
        }
        
        return result;
    }
    
    public boolean connect(String username, String mdp) {
        boolean result = false;
        
        ArrayList<User> users = dbWorker.lireUsers();
        for (User user : users)
        {
            if (user.getNom().equals(username) && user.getMdp().equals(mdp)){
                result = true;
            }
        }
        
        return result;
    }
    
    // Retourne true si la suppression s'est bien passé, sinon false
    public boolean deleteAnimal(String PK) {
        return dbWorker.deleteAnimal(PK);
    }
  

}
