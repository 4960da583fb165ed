/*
 * Mutable user state: the point balance and the token. Callers write both fields directly.
 */
package app.model;

/**
 * The model for the local data.
 */
public class PersonaData {

    public int puntos;
    public String token;

    public PersonaData() {
    }

    public void setToken(String token) {
        this.token = token;
    }
}
