package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * Loads trusted CAs from a BKS key store and performs X.509 chain of trust evaluation.
 * CA = Certificate Authority.
 */
public class CertificateChain {

    /**
     * Keyed by subject principal, so when two trusted certificates share a subject, only the last
     * one enumerated is kept.
     */
    public final HashMap<Principal, X509Certificate> trustedCertificates;
    public final KeyStore keyStore;

    public CertificateChain(InputStream trustStore, String password) {
        final KeyStore ks = loadKeyStore(trustStore, password);
        // The index is built once here, so later changes to keyStore are not reflected in it.
        trustedCertificates = indexCertificates(ks);
        keyStore = ks;
    }

    /**
     * Gets the issuer (aka antecessor in a chain) of a certificate.
     * If no found or issuer equals to subject, returns null.
     *
     * @param aCert A certificate so that we extract its issuer
     * @return issuer certificate or null
     */
    public X509Certificate findIssuer(X509Certificate aCert) {
        // Looks up only the direct issuer by name. A root whose issuer is itself returns null,
        // which ends a chain walk instead of looping.
        final X509Certificate someCA = trustedCertificates.get(aCert.getIssuerX500Principal());

        // no parent (CA) found
        if (someCA == null) return null;

        // a self signed cert
        if (someCA.getSubjectX500Principal().equals(aCert.getSubjectX500Principal())) return null;

        // cert. is not signed by the given issuer
        try {
            // A name match alone is not enough. A certificate that names a trusted issuer but was
            // signed with another key gives null.
            aCert.verify(someCA.getPublicKey());
        } catch (GeneralSecurityException e) {
            return null;
        }

        return someCA;
    }

    /**
     * Validates a certificate against a set of a trusted CAs.
     *
     * @param cert certificate under analysis
     * @return true if yes or false else wise
     */
    public boolean isTrusted(X509Certificate cert) {
        final X509Certificate foundCA = trustedCertificates.get(cert.getSubjectX500Principal());
        // Requires both a subject match and an equal public key, so a certificate with the right
        // name but a different key is rejected.
        if (foundCA != null && foundCA.getPublicKey().equals(cert.getPublicKey())) return true;
        return false;
    }

    /**
     * Indexes all trusted certificates in a map.
     *
     * @param store keystore containing the trusted certificates
     * @return a map with all certs. keyed by their subject principal
     */
    public final HashMap<Principal, X509Certificate> indexCertificates(KeyStore store) {
        try {
            final HashMap<Principal, X509Certificate> aCerts = new HashMap<>();
            @SuppressWarnings("rawtypes")
            final Enumeration aliases = store.aliases();
            String currentAlias;
            X509Certificate currentCert;
            while (aliases.hasMoreElements()) {
                currentAlias = (String) aliases.nextElement();
                currentCert = (X509Certificate) store.getCertificate(currentAlias);
                // Aliases with no certificate are skipped. An entry that is not X.509 fails the
                // cast.
                if (currentCert != null) {
                    aCerts.put(currentCert.getSubjectX500Principal(), currentCert);
                }
            }
            return aCerts;
        } catch (KeyStoreException e1) {
            // Store errors become unchecked AssertionErrors, so callers have no checked exception
            // to handle.
            throw new AssertionError(e1);
        }
    }

    /**
     * Loads a key store and closes the given stream afterwards.
     *
     * @param in       input stream containing the certificates
     * @param password key store password
     * @return a new key store
     */
    public final KeyStore loadKeyStore(InputStream in, String password) {

        try {
            // BKS needs a provider that supplies it. Without one, construction fails with an
            // AssertionError.
            final KeyStore ks = KeyStore.getInstance("BKS");
            final BufferedInputStream br = new BufferedInputStream(in);
            try {
                // A null password throws NullPointerException here.
                ks.load(br, password.toCharArray());
            } finally {
                // Closing the buffer also closes the caller's stream, even when load fails.
                br.close();
            }
            return ks;
        } catch (KeyStoreException e) {
            // Every load failure, including a wrong password, becomes an AssertionError, so
            // construction either fully succeeds or throws.
            throw new AssertionError(e);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (CertificateException e) {
            throw new AssertionError(e);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
