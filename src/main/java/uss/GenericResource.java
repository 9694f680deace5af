package uss;

import com.google.gson.Gson;

import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

import wrk.Wrk;

/**
 * RESTful Resource: GenericResource
 *
 */
@Path("generic")
public class GenericResource {

    // Permet d'accèder à l'URI et aux informations de demandes HTTP
    @Context
    private UriInfo context;
    
    // Retourne l'auteur du projet
    @GET
    @Path("getAuteur")
    @Produces(MediaType.TEXT_PLAIN)
    public String getAuteur(){
        return  "Camille";    
    }
    
    // Retourne tous les animaux enregistrés
    @GET
    @Path("getAnimaux")
    @Produces(MediaType.APPLICATION_JSON + ";charset=utf-8")
    public String getAnimaux(){
        
        Gson builder = new Gson();
        // Gson turns the list into a JSON array, so an empty list gives [].
        String ret = builder.toJson(wrk.lireAnimaux());
        return ret;
    }
    
    // Retourne tous les membres enregistrés
    @GET
    @Path("getUsers")
    @Produces(MediaType.APPLICATION_JSON + ";charset=utf-8")
    public String lireUsers(){
        
        Gson builder = new Gson();
        String ret = builder.toJson(wrk.lireUsers());
        return ret;
    }
    
    // Retourne tous les types enregistrés  
    @GET 
    @Path("getAllTypes")
    @Produces(MediaType.APPLICATION_JSON + ";charset=utf-8")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String lireTypes(){
        Gson builder = new Gson();
        String ret = builder.toJson(wrk.getAllTypes());
        return ret;
    }
    
    // Retourne les types des aniamux
    @GET 
    @Path("getTypeAnimaux")
    @Produces(MediaType.APPLICATION_JSON + ";charset=utf-8")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String getTypeAnimaux(@QueryParam("FK") int  FK){
        Gson builder = new Gson();
        // A missing FK query parameter arrives as 0, because JAX-RS fills absent primitive
        // parameters with their default.
        String ret = builder.toJson(wrk.lireTypeAnimal(FK));
        return ret;
    }
    
    // Retourne les animaux du type donné
    @GET 
    @Path("getAnimauxParType")
    @Produces(MediaType.APPLICATION_JSON + ";charset=utf-8")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String getAnimauxParType(@QueryParam("type") String  typeAnimal){
        Gson builder = new Gson();
        // typeAnimal is null when the type parameter is absent, and it is passed on unchanged.
        String ret = builder.toJson(wrk.lireAnimauxParType(typeAnimal));
        return ret;
    }
    
    // Retourne OK si la modification s'est bien passé sinon KO
    @PUT
    @Path("updatePrix")
    @Produces(MediaType.TEXT_PLAIN)
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String updatePrix(@QueryParam("PKAnimal") int PKAnimal, @QueryParam("Prix") double prix)
    {
        
        String retour;
        // Absent PKAnimal or Prix arrive as 0 and 0.0. The client only ever sees OK or KO, never
        // the cause of a refusal.
        if (wrk.updateAnimal(prix, PKAnimal)) {
            retour = "OK";
        }
        else {
            retour = "KO";
        }
        return retour;
    }
    
    
    // Retourne OK si l'ajout s'est bien passé sinon KO
    @POST
    @Path("ajouterMembre")
    @Produces(MediaType.APPLICATION_JSON + ";charset=utf-8")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String ajouterMembre(@FormParam("username") String username, @FormParam("mdp") String mdp, @FormParam("mdpConfirm") String passwordConfirm)
    {
        
        String retour;
        // The confirmation is forwarded as well. An existing username or any refusal further down
        // yields KO.
        if (wrk.ajouterMembre(username, mdp, passwordConfirm)) {
            retour = "OK";
        }
        else {
            retour = "KO";
        }
        return  retour;
    }
    
    // Retourne OK si la connexion a réussi sinon KO
    @POST
    @Path("connect")
    @Produces(MediaType.APPLICATION_JSON + ";charset=utf-8")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String connect(@FormParam("username") String username, @FormParam("mdp") String mdp)
    {
        
        String retour;
        // KO covers both an unknown username and a wrong password, so the reply does not tell them
        // apart.
        if (wrk.connect(username, mdp)) {
            retour = "OK";
        }
        else {
            retour = "KO";
        }
        return  retour;
    }
    
    // Retourne OK si la suppression s'est bien passé sinon KO
    @POST
    @Path("acheterAnimal")
    @Produces(MediaType.APPLICATION_JSON + ";charset=utf-8")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String deleteAnimal(@FormParam("PK")String PK)
    {
        
        String retour;
        
        // Buying an animal removes its record. PK is passed on as the raw form string.
        if (wrk.deleteAnimal(PK)) {
            retour = "OK";
        }
        else {
            retour = "KO";
        }
        return  retour;
    }
    
    
    // Instanciation de la classe worker
    private Wrk wrk = new Wrk();
}
