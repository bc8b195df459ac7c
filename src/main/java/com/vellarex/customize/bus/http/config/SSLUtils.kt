/*
 * Builds a TLS socket factory and a matching trust manager that trust only the certificates read
 * from the app's assets cert folder, stored as one keystore entry per file, keyed by file name.
 */
package com.vellarex.customize.bus.http.config

import android.content.Context
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 自定义证书：信任 assets/cert 下的证书（开关 ssl_on_off 为 "1" 时使用）。
 */
object SSLUtils {
    private const val CERT_DIR = "cert"

    class SSLParams(val sslFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    fun getOkHttpClientBuilderWithCerts(context: Context): SSLParams {
        /**
         * load(null, null) creates an empty keystore, so the asset certificates are the only
         * trusted entries.
         */
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        val factory = CertificateFactory.getInstance("X.509")
        /**
         * A missing or empty folder leaves the keystore empty; a file that is not an X.509
         * certificate throws.
         */
        context.assets.list(CERT_DIR).orEmpty().forEach { name ->
            context.assets.open("$CERT_DIR/$name").use { keyStore.setCertificateEntry(name, factory.generateCertificate(it)) }
        }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        /**
         * first() throws if the factory returns no X509TrustManager.
         */
        val trustManager = tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
        /**
         * Null key managers mean no client certificate is offered.
         */
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        return SSLParams(sslContext.socketFactory, trustManager)
    }
}
