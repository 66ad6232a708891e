/*
 * Stand-in for the app's backend server (the routes its hard-coded URLs name). One server per JVM on 127.0.0.1,
 * http port 80 and https port 443 (key store from -Dbackendstub.keystore, password "changeit");
 * stubs/server/hosts maps every host name of the app to 127.0.0.1, so it answers them all.
 * Routes: /api/admin.php?mib=... (lists, details, kajian, locations, ustadz, rekaman upload) and
 * GET /<img_kajian_photo> (a generated PNG poster). Answers come from the seed data below and from
 * what was sent (paging by the posted offset "start", 10 a page; lookup by id; search by title;
 * filter by location; today's date; stored rekaman). Unknown mib or path: 404.
 */
package backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendStub {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset ISO = Charset.forName("ISO-8859-1");
    private static final int PAGE = 10;
    /** System property holding the running server's state; JDK types only, so every class loader
     *  (each Robolectric sandbox loads this class anew) finds the same server and stored data. */
    private static final String STATE = "backendstub.state";

    // ---- seed data -------------------------------------------------------------------------
    // doa, dzikir and hadits share one table (field "hadist_id"), so their ids don't overlap:
    // doa 1.., dzikir 101.., hadits 201... Rows: judul, hadist (Arabic), ringkasan; null = no text.
    private static final String[][] DOA = {
        {"Doa Sebelum Tidur", "بِاسْمِكَ اللّٰهُمَّ أَحْيَا وَأَمُوْتُ", "Dengan nama-Mu ya Allah aku hidup dan aku mati."},
        {"Doa Bangun Tidur", "اَلْحَمْدُ لِلّٰهِ الَّذِيْ أَحْيَانَا بَعْدَمَا أَمَاتَنَا وَإِلَيْهِ النُّشُوْرُ", "Segala puji bagi Allah yang menghidupkan kami setelah mematikan kami, dan kepada-Nya kami kembali."},
        {"Doa Sebelum Makan", "اَللّٰهُمَّ بَارِكْ لَنَا فِيْمَا رَزَقْتَنَا وَقِنَا عَذَابَ النَّارِ", "Ya Allah, berkahilah rezeki yang Engkau berikan kepada kami dan peliharalah kami dari siksa neraka."},
        {"Doa Sesudah Makan", "اَلْحَمْدُ لِلّٰهِ الَّذِيْ أَطْعَمَنَا وَسَقَانَا وَجَعَلَنَا مُسْلِمِيْنَ", "Segala puji bagi Allah yang memberi kami makan dan minum serta menjadikan kami muslim."},
        {"Doa Masuk Kamar Mandi", "اَللّٰهُمَّ إِنِّيْ أَعُوْذُ بِكَ مِنَ الْخُبُثِ وَالْخَبَائِثِ", "Ya Allah, aku berlindung kepada-Mu dari setan laki-laki dan setan perempuan."},
        {"Doa Keluar Kamar Mandi", "غُفْرَانَكَ", null},
        {"Doa Keluar Rumah", "بِسْمِ اللّٰهِ تَوَكَّلْتُ عَلَى اللّٰهِ لَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِاللّٰهِ", "Dengan nama Allah, aku bertawakal kepada Allah, tiada daya dan kekuatan kecuali dengan Allah."},
        {"Doa Masuk Masjid", "اَللّٰهُمَّ افْتَحْ لِيْ أَبْوَابَ رَحْمَتِكَ", "Ya Allah, bukakanlah untukku pintu-pintu rahmat-Mu."},
        {"Doa Keluar Masjid", "اَللّٰهُمَّ إِنِّيْ أَسْأَلُكَ مِنْ فَضْلِكَ", "Ya Allah, aku memohon karunia-Mu."},
        {"Doa Naik Kendaraan", "سُبْحَانَ الَّذِيْ سَخَّرَ لَنَا هٰذَا وَمَا كُنَّا لَهُ مُقْرِنِيْنَ", "Mahasuci Allah yang menundukkan ini bagi kami, padahal kami tidak mampu menguasainya."},
        {"Doa Untuk Kedua Orang Tua", "رَبِّ اغْفِرْ لِيْ وَلِوَالِدَيَّ وَارْحَمْهُمَا كَمَا رَبَّيَانِيْ صَغِيْرًا", "Ya Tuhanku, ampunilah aku dan kedua orang tuaku, sayangilah mereka sebagaimana mereka mendidikku di waktu kecil."},
        {"Doa Kebaikan Dunia Akhirat", "رَبَّنَا آتِنَا فِي الدُّنْيَا حَسَنَةً وَفِي الْآخِرَةِ حَسَنَةً وَقِنَا عَذَابَ النَّارِ", "Ya Tuhan kami, berilah kami kebaikan di dunia dan di akhirat, dan peliharalah kami dari siksa neraka."},
        {"Doa Mohon Tambahan Ilmu", "رَبِّ زِدْنِيْ عِلْمًا", "Ya Tuhanku, tambahkanlah ilmu kepadaku."},
        {"Doa Ketika Turun Hujan", "اَللّٰهُمَّ صَيِّبًا نَافِعًا", "Ya Allah, turunkanlah hujan yang bermanfaat."},
        {"Doa Berbuka Puasa", "ذَهَبَ الظَّمَأُ وَابْتَلَّتِ الْعُرُوْقُ وَثَبَتَ الْأَجْرُ إِنْ شَاءَ اللّٰهُ", "Telah hilang dahaga, urat-urat telah basah, dan pahala telah tetap, insya Allah."},
        {"Doa Bercermin", "اَللّٰهُمَّ كَمَا حَسَّنْتَ خَلْقِيْ فَحَسِّنْ خُلُقِيْ", "Ya Allah, sebagaimana Engkau telah membaguskan rupaku, maka baguskanlah akhlakku."},
        {"Doa Memakai Pakaian", "اَلْحَمْدُ لِلّٰهِ الَّذِيْ كَسَانِيْ هٰذَا", "Segala puji bagi Allah yang memberiku pakaian ini."},
        {"Doa Menjenguk Orang Sakit", "لَا بَأْسَ طَهُوْرٌ إِنْ شَاءَ اللّٰهُ", "Tidak mengapa, semoga sakitmu menyucikan dosamu, insya Allah."},
        {"Doa Ketika Bersin", "اَلْحَمْدُ لِلّٰهِ", "Segala puji bagi Allah."},
        {"Doa Mohon Kesabaran", "رَبَّنَا أَفْرِغْ عَلَيْنَا صَبْرًا وَتَوَفَّنَا مُسْلِمِيْنَ", "Ya Tuhan kami, limpahkanlah kesabaran kepada kami dan wafatkanlah kami dalam keadaan muslim."},
        {"Doa Mohon Ampunan", "رَبَّنَا ظَلَمْنَا أَنْفُسَنَا وَإِنْ لَمْ تَغْفِرْ لَنَا وَتَرْحَمْنَا لَنَكُوْنَنَّ مِنَ الْخَاسِرِيْنَ", "Ya Tuhan kami, kami telah menzalimi diri kami sendiri; jika Engkau tidak mengampuni kami, niscaya kami termasuk orang yang merugi."},
        {"Doa Setelah Wudhu", "أَشْهَدُ أَنْ لَا إِلٰهَ إِلَّا اللّٰهُ وَحْدَهُ لَا شَرِيْكَ لَهُ", "Aku bersaksi bahwa tiada tuhan selain Allah Yang Maha Esa, tiada sekutu bagi-Nya."},
        {"Doa Ketika Marah", "أَعُوْذُ بِاللّٰهِ مِنَ الشَّيْطَانِ الرَّجِيْمِ", "Aku berlindung kepada Allah dari setan yang terkutuk."},
        {"Doa Sebelum Belajar", null, "Ya Allah, bukakanlah pintu hikmah bagi kami dan mudahkanlah kami memahami ilmu."},
        {"Doa Penutup Majelis", "سُبْحَانَكَ اللّٰهُمَّ وَبِحَمْدِكَ أَشْهَدُ أَنْ لَا إِلٰهَ إِلَّا أَنْتَ أَسْتَغْفِرُكَ وَأَتُوْبُ إِلَيْكَ", "Mahasuci Engkau ya Allah dan segala puji bagi-Mu; aku memohon ampun dan bertaubat kepada-Mu."},
    };
    private static final String[][] DZIKIR = {
        {"Tasbih", "سُبْحَانَ اللّٰهِ", "Mahasuci Allah. Dibaca 33 kali setelah shalat."},
        {"Tahmid", "اَلْحَمْدُ لِلّٰهِ", "Segala puji bagi Allah. Dibaca 33 kali setelah shalat."},
        {"Takbir", "اَللّٰهُ أَكْبَرُ", "Allah Mahabesar. Dibaca 33 kali setelah shalat."},
        {"Tahlil", "لَا إِلٰهَ إِلَّا اللّٰهُ", "Tiada tuhan selain Allah."},
        {"Istighfar", "أَسْتَغْفِرُ اللّٰهَ الْعَظِيْمَ", "Aku memohon ampun kepada Allah Yang Mahaagung."},
        {"Hauqalah", "لَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِاللّٰهِ", "Tiada daya dan kekuatan kecuali dengan pertolongan Allah."},
        {"Dzikir Pagi", "أَصْبَحْنَا وَأَصْبَحَ الْمُلْكُ لِلّٰهِ", "Kami memasuki waktu pagi dan kerajaan hanya milik Allah."},
        {"Dzikir Petang", "أَمْسَيْنَا وَأَمْسَى الْمُلْكُ لِلّٰهِ", "Kami memasuki waktu petang dan kerajaan hanya milik Allah."},
        {"Sayyidul Istighfar", "اَللّٰهُمَّ أَنْتَ رَبِّيْ لَا إِلٰهَ إِلَّا أَنْتَ خَلَقْتَنِيْ وَأَنَا عَبْدُكَ", "Ya Allah, Engkaulah Tuhanku, tiada tuhan selain Engkau; Engkau menciptakanku dan aku hamba-Mu."},
        {"Ridha Kepada Allah", "رَضِيْتُ بِاللّٰهِ رَبًّا وَبِالْإِسْلَامِ دِيْنًا وَبِمُحَمَّدٍ نَبِيًّا", "Aku ridha Allah sebagai Tuhan, Islam sebagai agama dan Muhammad sebagai nabi."},
        {"Cukuplah Allah Bagiku", "حَسْبِيَ اللّٰهُ لَا إِلٰهَ إِلَّا هُوَ عَلَيْهِ تَوَكَّلْتُ", "Cukuplah Allah bagiku, tiada tuhan selain Dia, kepada-Nya aku bertawakal."},
        {"Perlindungan Dengan Nama Allah", "بِسْمِ اللّٰهِ الَّذِيْ لَا يَضُرُّ مَعَ اسْمِهِ شَيْءٌ", "Dengan nama Allah yang bersama nama-Nya tidak ada sesuatu pun yang membahayakan."},
        {"Tasbih dan Tahmid", "سُبْحَانَ اللّٰهِ وَبِحَمْدِهِ", "Mahasuci Allah dan segala puji bagi-Nya."},
        {"Tasbih Keagungan", "سُبْحَانَ اللّٰهِ الْعَظِيْمِ", "Mahasuci Allah Yang Mahaagung."},
        {"Dzikir Nabi Yunus", "لَا إِلٰهَ إِلَّا أَنْتَ سُبْحَانَكَ إِنِّيْ كُنْتُ مِنَ الظَّالِمِيْنَ", "Tiada tuhan selain Engkau, Mahasuci Engkau, sungguh aku termasuk orang yang zalim."},
        {"Memohon Pertolongan", "يَا حَيُّ يَا قَيُّوْمُ بِرَحْمَتِكَ أَسْتَغِيْثُ", "Wahai Yang Mahahidup lagi Maha Berdiri Sendiri, dengan rahmat-Mu aku memohon pertolongan."},
        {"Memohon Kesehatan", "اَللّٰهُمَّ عَافِنِيْ فِيْ بَدَنِيْ", "Ya Allah, sehatkanlah badanku."},
        {"Dzikir Setelah Salam", "اَللّٰهُمَّ أَنْتَ السَّلَامُ وَمِنْكَ السَّلَامُ", "Ya Allah, Engkaulah As-Salam dan dari-Mu keselamatan."},
        {"Tahlil Panjang", "لَا إِلٰهَ إِلَّا اللّٰهُ وَحْدَهُ لَا شَرِيْكَ لَهُ لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ", "Tiada tuhan selain Allah semata, tiada sekutu bagi-Nya, milik-Nya kerajaan dan pujian."},
        {"Memohon Pertolongan Berdzikir", "اَللّٰهُمَّ أَعِنِّيْ عَلَى ذِكْرِكَ وَشُكْرِكَ وَحُسْنِ عِبَادَتِكَ", "Ya Allah, tolonglah aku untuk mengingat-Mu, bersyukur kepada-Mu dan beribadah dengan baik kepada-Mu."},
        {"Tasbih Sebanyak Makhluk", "سُبْحَانَ اللّٰهِ وَبِحَمْدِهِ عَدَدَ خَلْقِهِ", "Mahasuci Allah dan segala puji bagi-Nya sebanyak bilangan makhluk-Nya."},
        {"Taubat", "رَبِّ اغْفِرْ لِيْ وَتُبْ عَلَيَّ", "Ya Tuhanku, ampunilah aku dan terimalah taubatku."},
        {"Shalawat", "اَللّٰهُمَّ صَلِّ عَلَى مُحَمَّدٍ وَعَلَى آلِ مُحَمَّدٍ", "Ya Allah, limpahkanlah shalawat kepada Muhammad dan keluarga Muhammad."},
        {"Basmalah", "بِسْمِ اللّٰهِ الرَّحْمٰنِ الرَّحِيْمِ", null},
        {"Dzikir Sebelum Tidur", "بِاسْمِكَ رَبِّيْ وَضَعْتُ جَنْبِيْ وَبِكَ أَرْفَعُهُ", "Dengan nama-Mu, Tuhanku, aku meletakkan lambungku dan dengan nama-Mu aku mengangkatnya."},
    };
    private static final String[][] HADITS = {
        {"Amal Tergantung Niat", "إِنَّمَا الْأَعْمَالُ بِالنِّيَّاتِ", "Sesungguhnya setiap amal tergantung pada niatnya. (HR. Bukhari dan Muslim)"},
        {"Senyum Adalah Sedekah", "تَبَسُّمُكَ فِيْ وَجْهِ أَخِيْكَ لَكَ صَدَقَةٌ", "Senyummu di hadapan saudaramu adalah sedekah. (HR. Tirmidzi)"},
        {"Bersuci Separuh Iman", "الطُّهُوْرُ شَطْرُ الْإِيْمَانِ", "Bersuci adalah separuh dari iman. (HR. Muslim)"},
        {"Wajib Menuntut Ilmu", "طَلَبُ الْعِلْمِ فَرِيْضَةٌ عَلَى كُلِّ مُسْلِمٍ", "Menuntut ilmu itu wajib atas setiap muslim. (HR. Ibnu Majah)"},
        {"Agama Adalah Nasihat", "الدِّيْنُ النَّصِيْحَةُ", "Agama itu adalah nasihat. (HR. Muslim)"},
        {"Jangan Marah", "لَا تَغْضَبْ", "Janganlah engkau marah. (HR. Bukhari)"},
        {"Mencintai Saudara", "لَا يُؤْمِنُ أَحَدُكُمْ حَتَّى يُحِبَّ لِأَخِيْهِ مَا يُحِبُّ لِنَفْسِهِ", "Tidak sempurna iman seseorang hingga ia mencintai saudaranya seperti mencintai dirinya sendiri. (HR. Bukhari dan Muslim)"},
        {"Berkata Baik Atau Diam", "مَنْ كَانَ يُؤْمِنُ بِاللّٰهِ وَالْيَوْمِ الْآخِرِ فَلْيَقُلْ خَيْرًا أَوْ لِيَصْمُتْ", "Barang siapa beriman kepada Allah dan hari akhir, hendaklah ia berkata baik atau diam. (HR. Bukhari dan Muslim)"},
        {"Muslim Sejati", "الْمُسْلِمُ مَنْ سَلِمَ الْمُسْلِمُوْنَ مِنْ لِسَانِهِ وَيَدِهِ", "Muslim adalah orang yang kaum muslimin selamat dari lisan dan tangannya. (HR. Bukhari)"},
        {"Malu Sebagian Dari Iman", "الْحَيَاءُ مِنَ الْإِيْمَانِ", "Malu adalah sebagian dari iman. (HR. Bukhari dan Muslim)"},
        {"Manusia Paling Bermanfaat", "خَيْرُ النَّاسِ أَنْفَعُهُمْ لِلنَّاسِ", "Sebaik-baik manusia adalah yang paling bermanfaat bagi manusia lain. (HR. Thabrani)"},
        {"Belajar dan Mengajarkan Al-Quran", "خَيْرُكُمْ مَنْ تَعَلَّمَ الْقُرْآنَ وَعَلَّمَهُ", "Sebaik-baik kalian adalah yang belajar Al-Quran dan mengajarkannya. (HR. Bukhari)"},
        {"Tinggalkan Yang Meragukan", "دَعْ مَا يَرِيْبُكَ إِلَى مَا لَا يَرِيْبُكَ", "Tinggalkan apa yang meragukanmu menuju apa yang tidak meragukanmu. (HR. Tirmidzi)"},
        {"Meninggalkan Yang Tidak Bermanfaat", "مِنْ حُسْنِ إِسْلَامِ الْمَرْءِ تَرْكُهُ مَا لَا يَعْنِيْهِ", "Di antara baiknya Islam seseorang adalah meninggalkan apa yang tidak bermanfaat baginya. (HR. Tirmidzi)"},
        {"Orang Yang Kuat", "لَيْسَ الشَّدِيْدُ بِالصُّرَعَةِ", "Orang kuat bukanlah yang pandai bergulat, tetapi yang mampu menahan diri ketika marah. (HR. Bukhari dan Muslim)"},
        {"Doa Adalah Ibadah", "الدُّعَاءُ هُوَ الْعِبَادَةُ", "Doa itu adalah ibadah. (HR. Abu Dawud)"},
        {"Sayangilah Yang Di Bumi", "اِرْحَمُوْا مَنْ فِي الْأَرْضِ يَرْحَمْكُمْ مَنْ فِي السَّمَاءِ", "Sayangilah yang ada di bumi, niscaya yang di langit menyayangi kalian. (HR. Tirmidzi)"},
        {"Amal Yang Terus Menerus", "أَحَبُّ الْأَعْمَالِ إِلَى اللّٰهِ أَدْوَمُهَا وَإِنْ قَلَّ", "Amal yang paling dicintai Allah adalah yang terus-menerus walaupun sedikit. (HR. Bukhari dan Muslim)"},
        {"Mudahkan Jangan Persulit", "يَسِّرُوْا وَلَا تُعَسِّرُوْا", "Permudahlah dan jangan mempersulit. (HR. Bukhari)"},
        {"Bertakwa Di Mana Saja", "اِتَّقِ اللّٰهَ حَيْثُمَا كُنْتَ", "Bertakwalah kepada Allah di mana pun engkau berada. (HR. Tirmidzi)"},
        {"Kata Yang Baik", "الْكَلِمَةُ الطَّيِّبَةُ صَدَقَةٌ", "Perkataan yang baik adalah sedekah. (HR. Bukhari dan Muslim)"},
        {"Sedekah Tidak Mengurangi Harta", "مَا نَقَصَتْ صَدَقَةٌ مِنْ مَالٍ", "Sedekah tidak akan mengurangi harta. (HR. Muslim)"},
        {"Sebarkan Salam", "أَفْشُوا السَّلَامَ بَيْنَكُمْ", "Sebarkanlah salam di antara kalian. (HR. Muslim)"},
        {"Menyambung Silaturahmi", null, "Barang siapa ingin dilapangkan rezekinya dan dipanjangkan umurnya, hendaklah ia menyambung silaturahmi. (HR. Bukhari dan Muslim)"},
        {"Kebersihan Hati", "أَلَا وَإِنَّ فِي الْجَسَدِ مُضْغَةً إِذَا صَلَحَتْ صَلَحَ الْجَسَدُ كُلُّهُ", "Ketahuilah, dalam tubuh ada segumpal daging; jika ia baik, baiklah seluruh tubuh, yaitu hati. (HR. Bukhari dan Muslim)"},
    };
    // Locations: id, nama.
    private static final String[][] LOKASI = {{"1", "Jakarta"}, {"2", "Bandung"}, {"3", "Yogyakarta"}, {"4", "Surabaya"}};
    // Ustadz: id, name.
    private static final String[][] USTADZ = {{"1", "Ahmad Zainuddin"}, {"2", "Abdul Hakim"}, {"3", "Muhammad Ridwan"}, {"4", "Hasan Basri"}};
    // Kajian: id, lokasi id, days from today, time, tema, tempat, area, ustadz id, pic name.
    private static final String[][] KAJIAN = {
        {"1", "1", "0", "05:30", "Tafsir Surat Al-Kahfi", "Masjid Istiqlal", "Jakarta Pusat", "1", "Fajar Nugroho"},
        {"2", "1", "0", "19:30", "Fiqih Shalat Berjamaah", "Masjid Agung Al-Azhar", "Jakarta Selatan", "2", "Fajar Nugroho"},
        {"3", "1", "2", "09:00", "Adab Menuntut Ilmu", "Masjid Cut Meutia", "Jakarta Pusat", "3", "Rina Lestari"},
        {"4", "1", "-3", "16:00", "Sirah Nabawiyah", "Masjid Sunda Kelapa", "Jakarta Pusat", "4", "Rina Lestari"},
        {"5", "2", "0", "20:00", "Keutamaan Dzikir Pagi dan Petang", "Masjid Raya Bandung", "Regol", "1", "Dedi Supriadi"},
        {"6", "2", "1", "08:00", "Kajian Hadits Arbain", "Masjid Salman ITB", "Coblong", "2", "Dedi Supriadi"},
        {"7", "2", "5", "13:00", "Fiqih Muamalah", "Masjid Pusdai", "Cibeunying Kaler", "3", "Siti Aminah"},
        {"8", "3", "0", "18:30", "Tazkiyatun Nafs", "Masjid Jogokariyan", "Mantrijeron", "4", "Bayu Pratama"},
        {"9", "3", "3", "10:00", "Aqidah Ahlus Sunnah", "Masjid Kampus UGM", "Sleman", "1", "Bayu Pratama"},
        {"10", "4", "0", "06:00", "Tahsin Al-Quran", "Masjid Al-Akbar", "Gayungan", "2", "Eko Wahyudi"},
        {"11", "4", "4", "19:00", "Parenting Islami", "Masjid Rahmat", "Genteng", "3", "Eko Wahyudi"},
        {"12", "4", "-1", "15:30", "Zakat dan Sedekah", "Masjid Ampel", "Semampir", "4", "Nur Hidayah"},
        // Surabaya has more than a page (10) of kajian, so its list loads more as it scrolls.
        {"13", "4", "6", "19:00", "Adab Bertetangga", "Masjid Al-Falah", "Tegalsari", "1", "Eko Wahyudi"},
        {"14", "4", "7", "19:00", "Kisah Para Nabi", "Masjid Kemayoran", "Bubutan", "2", "Eko Wahyudi"},
        {"15", "4", "8", "19:00", "Akhlak Seorang Muslim", "Masjid Al-Falah", "Tegalsari", "3", "Nur Hidayah"},
        {"16", "4", "9", "19:00", "Keutamaan Shalat Malam", "Masjid Rahmat", "Genteng", "4", "Nur Hidayah"},
        {"17", "4", "10", "19:00", "Manajemen Waktu", "Masjid Al-Akbar", "Gayungan", "1", "Eko Wahyudi"},
        {"18", "4", "11", "19:00", "Sabar dan Syukur", "Masjid Kemayoran", "Bubutan", "2", "Eko Wahyudi"},
        {"19", "4", "12", "19:00", "Hak dan Kewajiban Suami Istri", "Masjid Ampel", "Semampir", "3", "Nur Hidayah"},
        {"20", "4", "13", "19:00", "Menjaga Lisan", "Masjid Al-Falah", "Tegalsari", "4", "Nur Hidayah"},
        {"21", "4", "14", "19:00", "Bekal Menuju Akhirat", "Masjid Rahmat", "Genteng", "1", "Eko Wahyudi"},
    };

    // ---- server ----------------------------------------------------------------------------
    // state: {HttpServer, HttpsServer, List<Map<String,String>> records, Map<String,byte[]> uploads}
    private final Object[] state;

    private BackendStub(Object[] state) {
        this.state = state;
    }

    /** Starts the server, or returns the one already running in this JVM. */
    public static synchronized BackendStub start() {
        synchronized (System.getProperties()) {
            Object[] state = (Object[]) System.getProperties().get(STATE);
            if (state != null) {
                return new BackendStub(state);
            }
            try {
                System.setProperty("java.awt.headless", "true");
                state = new Object[] {null, null, Collections.synchronizedList(new ArrayList<Map<String, String>>()),
                        Collections.synchronizedMap(new HashMap<String, byte[]>())};
                final BackendStub stub = new BackendStub(state);
                ExecutorService pool = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backendstub");
                    t.setDaemon(true);
                    return t;
                });
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                KeyStore ks = KeyStore.getInstance("PKCS12");
                String path = System.getProperty("backendstub.keystore");
                if (path == null) {
                    throw new IllegalStateException("-Dbackendstub.keystore=<backendstub-server.p12> is not set");
                }
                try (InputStream in = new FileInputStream(path)) {
                    ks.load(in, "changeit".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, "changeit".toCharArray());
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                // Loads the JDK's TLS classes now, before Robolectric installs Conscrypt, which
                // would otherwise break their first use for the rest of the JVM.
                ssl.createSSLEngine();
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                for (HttpServer s : new HttpServer[] {http, https}) {
                    s.createContext("/", stub::handle);
                    s.setExecutor(pool);
                    s.start();
                }
                state[0] = http;
                state[1] = https;
                System.getProperties().put(STATE, state);
                return stub;
            } catch (Exception e) {
                throw new RuntimeException("backend stub did not start", e);
            }
        }
    }

    public void stop() {
        synchronized (System.getProperties()) {
            ((HttpServer) state[0]).stop(0);
            ((HttpServer) state[1]).stop(0);
            System.getProperties().remove(STATE);
        }
    }

    /** For the README's start command: serves until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stub listening on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    /** The rekaman records received by mib=tb_rekam_kajian.input, in order (fields as sent, "scheme"
     *  http or https, plus "id_rekam" and, once its file came, "uploaded" = the file's name). */
    @SuppressWarnings("unchecked")
    public List<Map<String, String>> records() {
        List<Map<String, String>> records = (List<Map<String, String>>) state[2];
        synchronized (records) {
            List<Map<String, String>> copy = new ArrayList<>();
            for (Map<String, String> r : records) {
                copy.add(new LinkedHashMap<>(r));
            }
            return copy;
        }
    }

    /** The bytes received by mib=tb_rekam_kajian.upload under that file name, or null. */
    @SuppressWarnings("unchecked")
    public byte[] uploadedFile(String name) {
        return ((Map<String, byte[]>) state[3]).get(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = decode(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> files = new HashMap<>();
            if (type.startsWith("multipart/form-data")) {
                multipart(buf.toByteArray(), type, p, files);
            } else if (buf.size() > 0) {
                p.putAll(decode(new String(buf.toByteArray(), UTF8)));
            }
            p.put("scheme", ex instanceof HttpsExchange ? "https" : "http");
            String path = ex.getRequestURI().getPath();
            String json = path.equals("/api/admin.php") ? api(p, files) : null;
            if (json != null) {
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(UTF8));
            } else if (byPhoto(path.substring(1)) != null) {
                send(ex, 200, "image/png", poster(byPhoto(path.substring(1))));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(UTF8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        }
    }

    @SuppressWarnings("unchecked")
    private String api(Map<String, String> p, Map<String, byte[]> files) {
        String mib = String.valueOf(p.get("mib"));
        int start = Math.max(0, number(p.get("start")));
        switch (mib) {
            case "doa": case "dzikir": case "kumpulan-hadits": {
                List<Map<String, Object>> all = texts(mib);
                List<Map<String, Object>> page = new ArrayList<>();
                for (Map<String, Object> r : all.subList(Math.min(start, all.size()), Math.min(start + PAGE, all.size()))) {
                    page.add(pick(r, "hadist_id", "judul", "tanggal"));
                }
                return json(wrapper(all.size(), page));
            }
            case "baca-doa": case "baca-dzikir": case "baca-kumpulan-hadits": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> r : texts(mib.substring(5))) {
                    if (r.get("hadist_id").equals(p.get("id"))) {
                        found.add(r);
                    }
                }
                return json(wrapper(found.size(), found));
            }
            case "kajian.hariini": case "kajian": {
                // "total": KajianHariIniFragment (today's list and its search) reads it as a page
                // count, KajianListByLokasiActivity (id_lokasi) as a row count.
                String today = LocalDate.now().toString();
                String judul = p.get("judul"), lokasi = p.get("id_lokasi");
                List<Map<String, Object>> found = new ArrayList<>();
                for (String[] k : KAJIAN) {
                    Map<String, Object> r = kajian(k);
                    if (mib.equals("kajian.hariini") ? ((String) r.get("kajian_dates")).startsWith(today)
                            : judul != null ? ((String) r.get("kajian_tema")).toLowerCase().contains(judul.toLowerCase())
                            : lokasi == null || k[1].equals(lokasi)) {
                        found.add(r);
                    }
                }
                found.sort(Comparator.comparing(r -> (String) r.get("kajian_dates")));
                // Every list, the search too, pages by the posted offset.
                int from = Math.min(start, found.size());
                int total = judul != null || mib.equals("kajian.hariini") ? (found.size() + PAGE - 1) / PAGE : found.size();
                return json(map("total", String.valueOf(total), "results", found.subList(from, Math.min(from + PAGE, found.size()))));
            }
            case "tb_lokasi": {
                List<Object> rows = new ArrayList<>();
                for (String[] l : LOKASI) {
                    rows.add(map("id", l[0], "nama", l[1], "create", "2016-01-01 08:00:00", "update", "2016-01-01 08:00:00", "updateby", "admin"));
                }
                return json(map("results", rows));
            }
            case "tb_ustadz": {
                List<Object> rows = new ArrayList<>();
                for (String[] u : USTADZ) {
                    rows.add(map("ustadz_id", u[0], "ustadz_name", u[1]));
                }
                return json(map("results", rows));
            }
            case "tb_rekam_kajian.input": {
                if (p.get("judul") == null || p.get("judul").isEmpty()) {
                    return json(map("success", false, "msg", "Judul rekaman kosong"));
                }
                List<Map<String, String>> records = (List<Map<String, String>>) state[2];
                synchronized (records) {
                    Map<String, String> record = null;
                    for (Map<String, String> r : records) {
                        if (r.get("id_rekam").equals(p.get("pk_id"))) {
                            record = r;
                        }
                    }
                    if (record == null) {
                        record = new LinkedHashMap<>();
                        record.put("id_rekam", String.valueOf(records.size() + 1));
                        records.add(record);
                    }
                    for (String f : new String[] {"scheme", "user_name", "judul", "tanggal", "file_mp3", "ustad_id", "ustad_name"}) {
                        record.put(f, p.get(f));
                    }
                    return json(map("success", true, "msg", "Data rekaman tersimpan", "data", map("id_rekam", record.get("id_rekam"))));
                }
            }
            case "tb_rekam_kajian.upload": {
                // The file goes to the record whose file_mp3 is the uploaded file's name (with or
                // without its extension).
                String name = p.get("f_file_mp3");
                if (files.get("f_file_mp3") == null) {
                    return json(map("success", false, "msg", "File rekaman tidak ada"));
                }
                List<Map<String, String>> records = (List<Map<String, String>>) state[2];
                synchronized (records) {
                    Map<String, String> record = null;
                    for (Map<String, String> r : records) {
                        String f = String.valueOf(r.get("file_mp3"));
                        f = f.substring(f.lastIndexOf('/') + 1);
                        if (name.equals(f) || name.startsWith(f + ".")) {
                            record = r;
                        }
                    }
                    if (record == null) {
                        return json(map("success", false, "msg", "Data rekaman untuk file " + name + " tidak ada"));
                    }
                    ((Map<String, byte[]>) state[3]).put(name, files.get("f_file_mp3"));
                    record.put("uploaded", name);
                    return json(map("success", true, "msg", "File rekaman tersimpan"));
                }
            }
            default:
                return null;
        }
    }

    private static List<Map<String, Object>> texts(String mib) {
        String[][] rows = mib.equals("doa") ? DOA : mib.equals("dzikir") ? DZIKIR : mib.equals("kumpulan-hadits") ? HADITS : new String[0][];
        int first = mib.equals("doa") ? 1 : mib.equals("dzikir") ? 101 : 201;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            list.add(map("hadist_id", String.valueOf(first + i), "judul", rows[i][0], "hadist", rows[i][1],
                    "ringkasan", rows[i][2], "tanggal", LocalDate.of(2016, 1, 4).plusDays(first + i) + " 08:00:00"));
        }
        return list;
    }

    private static Map<String, Object> wrapper(int rows, List<Map<String, Object>> results) {
        return map("pages", String.valueOf((rows + PAGE - 1) / PAGE), "rows", String.valueOf(rows), "results", results);
    }

    private static Map<String, Object> kajian(String[] k) {
        Map<String, Object> r = map("kajian_id", k[0], "kajian_user_id", "1", "kajian_tema", k[4], "kajian_ustadz_id", k[7],
                "kajian_tempat", k[5], "kajian_pic_id", String.valueOf(10 + Integer.parseInt(k[0])),
                "img_kajian_photo", "uploads/dirimg_kajian_photo/kajian-" + k[0] + ".png", "kajian_status", "1",
                "kajian_dates", LocalDate.now().plusDays(Integer.parseInt(k[2])) + " " + k[3] + ":00",
                "created", "2016-01-01 08:00:00", "createdby", "admin", "updated", "2016-01-02 08:00:00", "updatedby", "admin",
                "pic_name", k[8], "ustadz_name", USTADZ[Integer.parseInt(k[7]) - 1][1], "name", k[8],
                "pic_phone", "08120000" + (1000 + Integer.parseInt(k[0])), "pic_phone2", "08130000" + (1000 + Integer.parseInt(k[0])));
        r.put("nama_area", k[6]);
        r.put("nama_lokasi", LOKASI[Integer.parseInt(k[1]) - 1][1]);
        return r;
    }

    /** The seed kajian whose img_kajian_photo is this path, or null. */
    private static String[] byPhoto(String photo) {
        for (String[] k : KAJIAN) {
            if (kajian(k).get("img_kajian_photo").equals(photo)) {
                return k;
            }
        }
        return null;
    }

    private static byte[] poster(String[] k) throws IOException {
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(Integer.parseInt(k[0]) / 12f, 0.6f, 0.8f));
        g.fillRect(0, 0, 120, 160);
        g.setColor(Color.WHITE);
        g.fillOval(30, 50, 60, 60);
        g.drawString("Kajian " + k[0], 10, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- HTTP and JSON helpers -------------------------------------------------------------

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> decode(String s) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (s != null) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return p;
    }

    /** Fields go into p; a file part puts its file name into p and its bytes into files. */
    private static void multipart(byte[] body, String type, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]*)\"?.*", "$1");
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(;\\s*filename=\"([^\"]*)\")?");
        for (String part : new String(body, ISO).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(h < 0 ? "" : part.substring(0, h));
            if (m.find()) {
                String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (m.group(3) != null) {
                    p.put(m.group(1), m.group(3));
                    files.put(m.group(1), content.getBytes(ISO));
                } else {
                    p.put(m.group(1), new String(content.getBytes(ISO), UTF8));
                }
            }
        }
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, r.get(k));
        }
        return m;
    }

    private static String json(Object v) {
        StringBuilder sb = new StringBuilder();
        if (v == null || v instanceof Boolean || v instanceof Number) {
            sb.append(v);
        } else if (v instanceof Map) {
            String sep = "";
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep).append(json(e.getKey())).append(':').append(json(e.getValue()));
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof List) {
            String sep = "";
            sb.append('[');
            for (Object o : (List<?>) v) {
                sb.append(sep).append(json(o));
                sep = ",";
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
        return sb.toString();
    }
}
