/*
 * Business layer between the REST resource and WrkDB. Reads, price updates and deletions are
 * passed on unchanged, while registration and login add their own checks. Registration refuses an
 * existing username, then salts and PBKDF2-hashes both passwords with one shared salt. Login
 * re-hashes the given password with the stored salt and compares the whole sel:hash strings.
 */
package wrk;

import beans.Animal;
import beans.Type;
import beans.User;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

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
        // The arguments go to the DB layer in reverse order: key first, then price.
        return dbWorker.updatePrix (PKAnimal, prix);
    }
    
    public boolean ajouterMembre(String username, String mdp, String passwordConfirm) {
        boolean result = false;
        boolean ok = true;
        
        ArrayList<User> users = dbWorker.lireUsers();
        for (User user : users)
        {
            // The match is exact and case-sensitive, and one existing name is enough to return
            // false without writing anything.
            if (user.getNom().equals(username)){
                ok = false;
                break;
            }
        }
        if (ok)
        {
            byte[] octets = new byte[16];
            new SecureRandom().nextBytes(octets);
            // The 16 random bytes give a 22-character salt, so equal passwords produce equal
            // sel:hash strings.
            String sel = Base64.getEncoder().withoutPadding().encodeToString(octets);
            result =  dbWorker.ajouterMembre(username, hacher(mdp, sel), hacher(passwordConfirm, sel));
        }
        
        return result;
    }
    
    public boolean connect(String username, String mdp) {
        boolean result = false;
        
        ArrayList<User> users = dbWorker.lireUsers();
        for (User user : users)
        {
            // The part before the first colon is the salt, so re-hashing with it reproduces the
            // stored string only when the password matches.
            if (user.getNom().equals(username) && user.getMdp().equals(hacher(mdp, user.getMdp().split(":")[0]))){
                result = true;
            }
        }
        
        return result;
    }
    
    // Retourne sel:hash du mot de passe (PBKDF2), null si pas de mot de passe
    private static String hacher(String mdp, String sel) {
        if (mdp == null) {
            return null;
        }
        try {
            // This gives a 128-bit key from 65536 iterations, which encodes without padding to 22
            // characters.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(mdp.toCharArray(), sel.getBytes(), 65536, 128)).getEncoded();
            return sel + ":" + Base64.getEncoder().withoutPadding().encodeToString(hash);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // Retourne true si la suppression s'est bien passé, sinon false
    public boolean deleteAnimal(String PK) {
        return dbWorker.deleteAnimal(PK);
    }
  

}
