/*
 * Builds a fixed, in-memory catalogue of twenty-six Haji records, all hard-coded as string
 * literals. Each record carries an id, an image file name, a title, an Arabic-script text field
 * and an Indonesian explanation field. The constructor fills the list once through setData, and
 * getData hands out that same list, so every reader of one DataHaji instance shares a single
 * ArrayList. Records are declared first and appended in a separate block at the end, and that
 * block alone decides the order callers see. Nothing is read from files, a database or the
 * network.
 */
package com.lanmetra.kupluk.xrb21.hajiumroh;

import com.lanmetra.kupluk.xrb21.models.Haji;

import java.util.ArrayList;

/**
 * Each new instance owns a freshly built list, so two DataHaji objects never share entries.
 * Building one always runs all twenty-six setter blocks, so a caller that reads the list often can
 * construct it once and keep the instance.
 */
public class DataHaji {

	/**
	 * Initialised at its declaration so the list already exists when the constructor body calls
	 * setData. Without this initialiser the first data.add inside setData would throw a
	 * NullPointerException, because the field would still be null.
	 */
	private ArrayList<Haji> data = new ArrayList<Haji>();
	/**
	 * Returns a fully populated object, so getData can be called right away and no separate load
	 * or init call is needed.
	 */
	public DataHaji(){
		// Runs once per instance. Because setData only appends and never clears, a second call
		// would leave every record twice, 52 entries instead of 26. It stays private and is
		// reached only from here, which keeps the count at 26.
		setData();
	}

	/**
	 * Works in two phases. First it creates each Haji and sets its fields; then, in one block at
	 * the end, it appends them all to data. Keeping the phases apart means a record can be
	 * declared anywhere above, while its position in the list is chosen only in the add block.
	 */
	private void setData(){

		// Every record follows one pattern: a string id, an image name made from the id plus
		// ".jpg", a title, an Arabic-script text passed to setHajiDoa and an Indonesian text
		// passed to setHajiArti. A new record should keep the same set of calls so it matches the
		// others.
		Haji haji1 = new Haji();
		// Ids are strings, not numbers, so any code that compares or sorts them compares text. In
		// a plain string comparison "26" orders before "3", and "10" orders before "2".
		haji1.setIdHaji("1");
		// Each of the twenty-six records sets this field to an empty string explicitly rather than
		// leaving it unset, so all of them carry the same value here.
		haji1.setHajiMukaddimah("");
		// For each record the image name repeats the id: id "1" gives "1.jpg" and id "26" gives
		// "26.jpg". Changing an id without changing its image name breaks that correspondence.
		haji1.setHajiImage("1.jpg");
		haji1.setHajiJudul("Doa Musafir Kepada Orang Yang Di Tinggalkan");
		// The Arabic text is written as Java unicode escapes, so the source file itself stays
		// ASCII. The compiler turns each escape into one char, so the stored string's length
		// counts those chars, not the six-character escape sequences.
		haji1.setHajiDoa("\u0623\u064e\u0633\u0652\u062a\u064e\u0648\u0652\u062f\u0650\u0639\u064f\u0643\u064f\u0645\u064f \u0627\u0644\u0644\u0647\u064e \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0644\u0627\u064e \u062a\u064e\u0636\u0650\u064a\u0652\u0639\u064f \u0648\u064e\u062f\u064e\u0627\u0626\u0650\u0639\u064f\u0647\u064f");
		// Escaped double quotes inside the literal become real quote characters in the stored
		// text. The explanation ends with a parenthesised source reference, a layout that most of
		// the records below share.
		haji1.setHajiArti("\"Aku titipkan kalian kepada Allah yang tidak akan hilang titipan-Nya.\" (HR.Ahmad II/403, Ibnu Majah no.2825 dan Ibnu Sunni dalam 'Amalul Yaum wal Lailah no.505)");

		// Record 2 is declared in id order, but it is not appended right after record 1; in the
		// add block, record 26 is placed between them.
		Haji haji2 = new Haji();
		haji2.setIdHaji("2");
		haji2.setHajiImage("2.jpg");
		haji2.setHajiMukaddimah("");
		haji2.setHajiJudul("Doa Keluar Rumah");
		haji2.setHajiDoa("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0647\u0650 \u062a\u064e\u0648\u064e \u0643\u0651\u0644\u0652\u062a\u064f \u0639\u064e\u0644\u064e \u0627\u0644\u0644\u0647\u0650\u060c \u0644\u0627\u064e\u062d\u064e\u0648\u0652 \u0644\u064e \u0648\u064e\u0644\u0627\u064e \u0642\u064f\u0648\u064e\u0651 \u0629\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0628\u0650\u0627\u0644\u0644\u0647");
		haji2.setHajiArti("\"Dengan Nama Allah (aku keluar). Aku bertawakkal kepada Allah, dan tiada daya dan upata kecuali dengan pertolongan-Nya.\"(HR.Abu Dawud no.5095 dan at-Tirmidzi no.3426)");

		// Record 26 is declared here, out of numeric sequence, and is also appended second. Its
		// list position, index 1, therefore differs from its id, so code that finds a record by
		// list index instead of by getIdHaji must allow for this.
		Haji haji26 = new Haji();
		haji26.setIdHaji("26");
		haji26.setHajiImage("26.jpg");
		haji26.setHajiMukaddimah("");
		haji26.setHajiJudul("Doa Orang Mukim Kepada Musafir");
		haji26.setHajiDoa("\u0623\u064e\u0633\u0652\u062a\u064e\u0648\u0652\u062f\u0650\u0639\u064f \u0627\u0644\u0644\u0647\u064e \u062f\u0650\u064a\u0652\u0646\u064e\u0643\u064e \u0648\u064e\u0623\u064e\u0645\u064e\u0627\u0646\u064e\u062a\u064e\u0643\u064e \u0648\u064e\u062e\u064e\u0648\u064e\u0627\u062a\u0650\u064a\u0652\u0645\u064e \u0639\u064e\u0645\u064e\u0644\u0650\u0643\u064e");
		// Non-ASCII punctuation and spacing in this explanation are also written as unicode
		// escapes, and each one is stored as a single char, just like the Arabic letters.
		haji26.setHajiArti("Aku menitipkan agamamu, amanatmu dan perbuatanmu yang terakhir kepada Allah.\u201d (HR.\u00a0At-Tirmidzi:\u00a05/499,dan\u00a0lihat\u00a0Shahih\u00a0At-Tirmidzi:\u00a02/155)");

		// From record 3 on, declaration order follows the ids again through record 25, while the
		// add order for these same records is shifted by one slot because of record 26.
		Haji haji3 = new Haji();
		haji3.setIdHaji("3");
		haji3.setHajiImage("3.jpg");
		haji3.setHajiMukaddimah("");
		haji3.setHajiJudul("Doa Ketika Mau Berangkat Safar");
		// The whole Arabic passage is held in one literal. The braces, periods and colon inside it
		// are part of the stored text, not Java syntax, because they sit inside the quotes.
		haji3.setHajiDoa("\u0627\u0644\u0644\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f\u060c \u0627\u0644\u0644\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f\u060c \u0627\u0644\u0644\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f\u060c {\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0633\u064e\u062e\u064e\u0651\u0631\u064e \u0644\u064e\u0646\u064e\u0627 \u0647\u064e\u0630\u064e\u0627 \u0648\u064e\u0645\u064e\u0627 \u0643\u064f\u0646\u064e\u0651\u0627 \u0644\u064e\u0647\u064f \u0645\u064f\u0642\u0652\u0631\u0650\u0646\u0650\u064a\u0652\u0646\u064e. \u0648\u064e\u0625\u0650\u0646\u064e\u0651\u0627 \u0625\u0650\u0644\u064e\u0649 \u0631\u064e\u0628\u0650\u0651\u0646\u064e\u0627 \u0644\u064e\u0645\u064f\u0646\u0652\u0642\u064e\u0644\u0650\u0628\u064f\u0648\u0652\u0646\u064e} \u0627\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0625\u0650\u0646\u064e\u0651\u0627 \u0646\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e \u0641\u0650\u064a\u0652 \u0633\u064e\u0641\u064e\u0631\u0650\u0646\u064e\u0627 \u0647\u064e\u0630\u064e\u0627 \u0627\u0644\u0652\u0628\u0650\u0631\u064e\u0651 \u0648\u064e\u0627\u0644\u062a\u064e\u0651\u0642\u0652\u0648\u064e\u0649\u060c \u0648\u064e\u0645\u0650\u0646\u064e \u0627\u0644\u0652\u0639\u064e\u0645\u064e\u0644\u0650 \u0645\u064e\u0627 \u062a\u064e\u0631\u0652\u0636\u064e\u0649\u060c \u0627\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0647\u064e\u0648\u0650\u0651\u0646\u0652 \u0639\u064e\u0644\u064e\u064a\u0652\u0646\u064e\u0627 \u0633\u064e\u0641\u064e\u0631\u064e\u0646\u064e\u0627 \u0647\u064e\u0630\u064e\u0627 \u0648\u064e\u0627\u0637\u0652\u0648\u0650 \u0639\u064e\u0646\u064e\u0651\u0627 \u0628\u064f\u0639\u0652\u062f\u064e\u0647\u064f\u060c \u0627\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0644\u0635\u064e\u0651\u0627\u062d\u0650\u0628\u064f \u0641\u0650\u064a \u0627\u0644\u0633\u064e\u0651\u0641\u064e\u0631\u0650 \u0648\u064e\u0627\u0644\u0652\u062e\u064e\u0644\u0650\u064a\u0652\u0641\u064e\u0629\u064f \u0641\u0650\u064a \u0627\u0652\u0644\u0623\u064e\u0647\u0652\u0644\u0650\u060c \u0627\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0625\u0650\u0646\u0650\u0651\u064a\u0652 \u0623\u064e\u0639\u064f\u0648\u0652\u0630\u064f \u0628\u0650\u0643\u064e \u0645\u0650\u0646\u0652 \u0648\u064e\u0639\u0652\u062b\u064e\u0627\u0621\u0650 \u0627\u0644\u0633\u064e\u0651\u0641\u064e\u0631\u0650 \u0648\u064e\u0643\u064e\u0622\u0628\u064e\u0629\u0650 \u0627\u0644\u0652\u0645\u064e\u0646\u0652\u0638\u064e\u0631\u0650 \u0648\u064e\u0633\u064f\u0648\u0652\u0621\u0650 \u0627\u0644\u0652\u0645\u064f\u0646\u0652\u0642\u064e\u0644\u064e\u0628\u0650 \u0641\u0650\u064a \u0627\u0644\u0652\u0645\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0652\u0644\u0623\u064e\u0647\u0652\u0644\u0650. \u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0631\u064e\u062c\u064e\u0639\u064e \u0642\u064e\u0627\u0644\u064e\u0647\u064f\u0646\u064e\u0651 \u0648\u064e\u0632\u064e\u0627\u062f\u064e \u0641\u0650\u064a\u0652\u0647\u0650\u0646\u064e\u0651: \u0622\u064a\u0650\u0628\u064f\u0648\u0652\u0646\u064e \u062a\u064e\u0627\u0626\u0650\u0628\u064f\u0648\u0652\u0646\u064e \u0639\u064e\u0627\u0628\u0650\u062f\u064f\u0648\u0652\u0646\u064e \u0644\u0650\u0631\u064e\u0628\u0650\u0651\u0646\u064e\u0627 \u062d\u064e\u0627\u0645\u0650\u062f\u064f\u0648\u0652\u0646\u064e");
		// The explanation holds a "\n" escape, so it reaches the caller as two lines. Whatever
		// displays it needs to allow line breaks, or the second paragraph runs straight on from
		// the first.
		haji3.setHajiArti("Allah Maha Besar (3x). Maha Suci Tuhan yang menundukkan kenda-raan ini untuk kami, sedang sebelumnya kami tidak mampu. Dan sesungguhnya kami akan kembali kepada Tuhan kami (di hari Kiamat). Ya Allah! Sesungguhnya kami memohon kebaikan dan taqwa dalam bepergian ini, kami mohon perbuatan yang meridhakanMu. Ya Allah! Permudahlah perjalanan kami ini, dan dekatkan jaraknya bagi kami. Ya Allah! Engkaulah teman dalam bepergian dan yang mengurusi keluarga(ku). Ya Allah! Sesungguhnya aku berlindung kepadaMu dari kelelahan dalam bepergian, pemandangan yang menyedihkan dan perubahan yang jelek dalam harta dan keluarga.\u201d\nApabila kembali, doa di atas dibaca, dan ditambah: \u201cKami kembali dengan bertaubat, tetap beribadah dan selalu memuji kepada Tuhan kami.\u201d\u00a0(HR. Muslim: 2/998)");

		Haji haji4 = new Haji();
		haji4.setIdHaji("4");
		haji4.setHajiImage("4.jpg");
		haji4.setHajiMukaddimah("");
		// Title literals are stored exactly as written, including any trailing whitespace, as in
		// this one and several below. Code that matches titles for equality has to use the literal
		// exactly or trim both sides first.
		haji4.setHajiJudul("Doa Ketika Pulang Dari Safar ");
		haji4.setHajiDoa("\u0644\u0627\u064e \u0625\u0650\u0644\u064e\u0640\u0647\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0627\u0644\u0644\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u0627\u064e \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u064e\u0649 \u0643\u064f\u0644\u0650\u0651 \u0634\u064e\u064a\u0652\u0621\u064d \u0642\u064e\u062f\u0650\u064a\u0652\u0631\u064f. \u0622\u064a\u0650\u0628\u064f\u0648\u0652\u0646\u064e \u062a\u064e\u0627\u0626\u0650\u0628\u064f\u0648\u0652\u0646\u064e \u0639\u064e\u0627\u0628\u0650\u062f\u064f\u0648\u0652\u0646\u064e \u0644\u0650\u0631\u064e\u0628\u0650\u0651\u0646\u064e\u0627 \u062d\u064e\u0627\u0645\u0650\u062f\u064f\u0648\u0652\u0646\u064e\u060c \u0635\u064e\u062f\u064e\u0642\u064e \u0627\u0644\u0644\u0647\u064f \u0648\u064e\u0639\u0652\u062f\u064e\u0647\u064f \u0648\u064e\u0646\u064e\u0635\u064e\u0631\u064e \u0639\u064e\u0628\u0652\u062f\u064e\u0647\u064f \u0648\u064e\u0647\u064e\u0632\u064e\u0645\u064e \u0627\u0652\u0644\u0623\u064e\u062d\u0652\u0632\u064e\u0627\u0628\u064e \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f");
		haji4.setHajiArti("Tiada Tuhan yang berhak disembah selain Allah Yang Maha Esa, tiada sekutu bagiNya. BagiNya kerajaan dan pujaan. Dialah Yang Mahakuasa atas segala sesuatu. Kami kembali dengan bertaubat, beribadah dan memuji kepada Tuhan kami. Allah telah menepati janjiNya, membela hambaNya (Muham-mad) dan mengalahkan golongan musuh dengan sendirian\u201d.\u00a0(HR. Bukhari: 7/163, Muslim: 2/980)");

		// Record 5 sets its title before its empty-string field. Setter order varies from record
		// to record like this, but the list order depends only on the add calls at the end, not on
		// the order of the setters.
		Haji haji5 = new Haji();
		haji5.setIdHaji("5");
		haji5.setHajiImage("5.jpg");
		haji5.setHajiJudul("Doa Masuk Desa Atau Kota ");
		haji5.setHajiMukaddimah("");
		haji5.setHajiDoa("\u064e\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0631\u064e\u0628\u064e\u0651 \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0648\u064e\u0627\u062a\u0650 \u0627\u0644\u0633\u064e\u0651\u0628\u0652\u0639\u0650 \u0648\u064e\u0645\u064e\u0627 \u0623\u064e\u0638\u0652\u0644\u064e\u0644\u0652\u0646\u064e\u060c \u0648\u064e\u0631\u064e\u0628\u064e\u0651 \u0627\u0652\u0644\u0623\u064e\u0631\u064e\u0636\u0650\u064a\u0652\u0646\u064e \u0627\u0644\u0633\u064e\u0651\u0628\u0652\u0639\u0650 \u0648\u064e\u0645\u064e\u0627 \u0623\u064e\u0642\u0652\u0644\u064e\u0644\u0652\u0646\u064e\u060c \u0648\u064e\u0631\u064e\u0628\u064e\u0651 \u0627\u0644\u0634\u064e\u0651\u064a\u064e\u0627\u0637\u0650\u064a\u0652\u0646\u064e \u0648\u064e\u0645\u064e\u0627 \u0623\u064e\u0636\u0652\u0644\u064e\u0644\u0652\u0646\u064e\u060c \u0648\u064e\u0631\u064e\u0628\u064e\u0651 \u0627\u0644\u0631\u0650\u0651\u064a\u064e\u0627\u062d\u0650 \u0648\u064e\u0645\u064e\u0627 \u0630\u064e\u0631\u064e\u064a\u0652\u0646\u064e. \u0623\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e \u062e\u064e\u064a\u0652\u0631\u064e \u0647\u064e\u0630\u0650\u0647\u0650 \u0627\u0644\u0652\u0642\u064e\u0631\u0652\u064a\u064e\u0629\u0650 \u0648\u064e\u062e\u064e\u064a\u0652\u0631\u064e \u0623\u064e\u0647\u0652\u0644\u0650\u0647\u064e\u0627\u060c \u0648\u064e\u062e\u064e\u064a\u0652\u0631\u064e \u0645\u064e\u0627 \u0641\u0650\u064a\u0652\u0647\u064e\u0627\u060c \u0648\u064e\u0623\u064e\u0639\u064f\u0648\u0652\u0630\u064f \u0628\u0650\u0643\u064e \u0645\u0650\u0646\u0652 \u0634\u064e\u0631\u0650\u0651\u0647\u064e\u0627 \u0648\u064e\u0634\u064e\u0631\u0650\u0651 \u0623\u064e\u0647\u0652\u0644\u0650\u0647\u064e\u0627 \u0648\u064e\u0634\u064e\u0631\u0650\u0651 \u0645\u064e\u0627 \u0641\u0650\u064a\u0652\u0647\u064e\u0627");
		haji5.setHajiArti("\u201cYa Allah, Tuhan tujuh langit dan apa yang dinaunginya, Tuhan penguasa tujuh bumi dan apa yang di atasnya, Tuhan yang menguasai setan-setan dan apa yang mereka sesatkan, Tuhan yang menguasai angin dan apa yang diterbangkannya. Aku mohon kepadaMu kebaikan desa ini, kebaikan penduduknya dan apa yang ada di dalamnya. Aku berlindung kepadaMu dari kejelekan desa ini, kejelekan penduduknya dan apa yang ada di dalamnya.\u201d  (HR. Al-Hakim, ia menshahihkan. Dan  Adz-Dzahabi menyetujuinya: 2/100,  Ibnu Sunni, no.  524.  Menurut  Al-Hafizh Ibnu  Hajar dalam Takhrij  Adzkar: 5/154:  \u201cHadits  tersebut hasan.\u201d Ibnu  Baz  berkata: Hadits itu diriwayatkan pula oleh An-Nasai dengan sanad yang hasan. Lihat Tuhfatul Akhyar, hal. 37)");

		// Record 6 is the only record whose Arabic-text field is set to an empty string. All of
		// its content is in the explanation field instead.
		Haji haji6 = new Haji();
		haji6.setIdHaji("6");
		haji6.setHajiImage("6.jpg");
		haji6.setHajiJudul("Ihram");
		haji6.setHajiMukaddimah("");
		haji6.setHajiDoa("");
		// This explanation contains two "\n" escapes, one of them at the very end, so the stored
		// text finishes with a line break.
		haji6.setHajiArti("Pakaian ihram bagi laki-laki berupa dua lembar kain putih adapun untuk wanita hendaknya pakaian yang telah di syariatkan baginya. Syaikh Ustaimin menjelaskan \u201cSaat ihram seorang wanita boleh mengenakan baju khusus saat ihram, ini berbeda dengan laki-laki mereka dilarang mengenakan gamis, celana, imamah, kupluk dan khuf(sepatu).\u201d\nAdapun wanita yang terlarang bagi mereka adalah mengenakan sarung tangan, cadar, dan berhias dengan hiasan-hiasan. (Majmu\u2019 fatawa wa rasail al-Utsaimin 22/181-182 pertanyaan no.682)\n");

		// Records 7 to 10 each pair one Arabic line with one short Indonesian line, and none of
		// their explanations ends with a parenthesised source reference.
		Haji haji7 = new Haji();
		haji7.setIdHaji("7");
		haji7.setHajiImage("7.jpg");
		haji7.setHajiJudul("Bacaan Niat Umroh ");
		haji7.setHajiMukaddimah("");
		haji7.setHajiDoa("\u0644\u0653\u0628\u0651\u064e\u064a\u0652\u0643\u0653 \u0622\u0644\u0644\u0651\u0670\u0647\u0640\u064f\u0645\u064e\u0651 \u0639\u064f\u0645\u0652\u0631\u0653\u0629\u064b");
		haji7.setHajiArti("\u201cAku penuhi panggilan-Mu, ya Allah, dengan melaksanakan umrah\u201d");

		// Here the Arabic text is set before the empty-string field. As with record 5, this order
		// has no bearing on where the record lands in the list.
		Haji haji8 = new Haji();
		haji8.setIdHaji("8");
		haji8.setHajiImage("8.jpg");
		haji8.setHajiJudul("Bacaan Niat Haji");
		haji8.setHajiDoa("\u0644\u064e\u0628\u0651\u064e\u064a\u0652\u0643\u064e \u0627\u064e\u0644\u0644\u0651\u0670\u0647\u0640\u064f\u0645\u0651\u064e \u062d\u064e\u062c\u064b\u0651\u0627");
		haji8.setHajiMukaddimah("");
		haji8.setHajiArti("\"Aku penuhi panggilan-Mu, ya Allah, dengan melaksanakan haji\"");

		// The title is long and holds its own parenthesised note. The field takes it as-is, so any
		// layout that shows titles has to cope with text of this length.
		Haji haji9 = new Haji();
		haji9.setIdHaji("9");
		haji9.setHajiImage("9.jpg");
		haji9.setHajiMukaddimah("");
		haji9.setHajiJudul("Bacaan Niat Bagi Orang Yang Sakit Atau Khawatir Terhalang Oleh Sesuatu (Doa Ini Dibaca Setelah membaca niat haji atau umroh)");
		haji9.setHajiDoa("\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0645\u064e\u062d\u0650\u0644\u0651\u0650\u064a \u062d\u064e\u064a\u0652\u062b\u064f \u062d\u064e\u0628\u064e\u0633\u0652\u062a\u064e\u0646\u0650\u064a");
		haji9.setHajiArti("\"Ya Allah, tempat tahallulku di mana engkau menahanku\"");

		Haji haji10 = new Haji();
		haji10.setIdHaji("10");
		haji10.setHajiImage("10.jpg");
		haji10.setHajiJudul("Bacaan Talbiah");
		haji10.setHajiMukaddimah("");
		haji10.setHajiDoa("\u0644\u064e\u0628\u0651\u064e\u064a\u0652\u0643\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0644\u064e\u0628\u0651\u064e\u064a\u0652\u0643\u064e \u060c \u0644\u064e\u0628\u0651\u064e\u064a\u0652\u0643\u064e \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0643\u064e \u0644\u064e\u0643 \u0644\u064e\u0628\u0651\u064e\u064a\u0652\u0643\u064e \u060c \u0625\u0646\u0651\u064e \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064e \u0648\u064e\u0627\u0644\u0646\u0651\u0650\u0639\u0652\u0645\u064e\u0629\u064e \u0644\u064e\u0643 \u0648\u064e\u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064e \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0643\u064e \u0644\u064e\u0643");
		haji10.setHajiArti("\"Aku menjawab panggilan-Mu ya Allah, aku menjawab panggilan-Mu, aku menjawab panggilan-Mu, tiada sekutu bagi-Mu,  aku menjawab panggilan-Mu. Sesungguhnya segala pujian, kenikmatan dan kekuasaan hanya milik-Mu, tiada sekutu bagi-Mu\"");

		// Records 11, 12 and 13 each pair a single Arabic passage with an explanation that ends in
		// a parenthesised source reference.
		Haji haji11 = new Haji();
		haji11.setIdHaji("11");
		haji11.setHajiImage("11.jpg");
		haji11.setHajiJudul("Doa Masuk Masjid ");
		haji11.setHajiMukaddimah("");
		haji11.setHajiDoa("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0647\u0650, \u0648\u064e\u0627\u0644\u0635\u064e\u0651\u0644\u0627\u064e\u0629\u064f \u0648\u064e\u0627\u0644\u0633\u064e\u0651\u0644\u0627\u064e\u0645\u064f \u0639\u064e\u0644\u064e\u0649 \u0631\u064e\u0633\u064f\u0648\u0652\u0644\u0650 \u0627\u0644\u0644\u0647\u0650\u060c \u0627\u064e\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0627\u0641\u0652\u062a\u064e\u062d\u0652 \u0644\u0650\u064a\u0652 \u0623\u064e\u0628\u0652\u0648\u064e\u0627\u0628\u064e \u0631\u064e\u062d\u0652\u0645\u064e\u062a\u0650\u0643\u064e");
		haji11.setHajiArti("\"Ya Allah, bukalah pintu-pintu rahmat-Mu untukku\u201d. (HR. Muslim: 1/494. Dalam Sunan Ibnu Majah, dari hadits Fathimah \u201cAllahummagh fir li dzunubi waftahli abwaba rahmatik\", Al-Albani menshahihkannya karena beberapa syahid. Lihat Shahih Ibnu Majah 1/128-129)");

		// Record 12 follows the standard pattern. Its id, image name and add position all line up
		// with the rule used for records 2 to 25.
		Haji haji12 = new Haji();
		haji12.setIdHaji("12");
		haji12.setHajiImage("12.jpg");
		haji12.setHajiJudul("Doa Melihat Kabah ");
		haji12.setHajiMukaddimah("");
		haji12.setHajiDoa("\u0627\u064e\u0644\u064e\u0651\u0644\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u0627\u064e\u0645\u064f \u0648\u064e \u0645\u0650\u0646\u0652\u0643\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u0627\u064e\u0645\u064f \u0641\u064e\u062d\u064e\u064a\u0650\u0651\u0646\u064e\u0627 \u0631\u064e\u0628\u064e\u0651\u0646\u064e\u0627 \u0628\u0650\u0627\u0644\u0633\u064e\u0651\u0644\u0627\u064e\u0645\u0650");
		haji12.setHajiArti("Ya Allah, Engkau adalah As-Salaam (Maha Penebar Kesejahteraan lagi selamat dari segala cacat dan kekurangan) dan dariMu kesejahteraan, maka hidupkanlah kami wahai Rabb kami dengan kesejahteraan. (HR.al-Baihaqi V/73 sanadnya hasan, dihasankan oleh Syaikh al-Albani)");

		Haji haji13 = new Haji();
		haji13.setIdHaji("13");
		haji13.setHajiImage("13.jpg");
		haji13.setHajiJudul("Bacaan Ketika Di Hajar Aswad ");
		haji13.setHajiMukaddimah("");
		haji13.setHajiDoa("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0647\u0650 \u0648\u064e \u0627\u0644\u0644\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631");
		haji13.setHajiArti("\u201cDengan Menyebut nama Allah, Allah Maha Besar\u201d (HR.al-Baihaqi V/79 secara mauquf dari Ibnu Umar, Dishahihkan sanadnya oleh Imam Nawawi dan al-Hafizh Ibnu Hajar al-Asqalani)");

		// Record 14 builds its Arabic-text field with + across several literals. All the parts are
		// compile-time constants, so the compiler joins them into one string and no concatenation
		// happens at run time.
		Haji haji14 = new Haji();
		haji14.setIdHaji("14");
		haji14.setHajiImage("14.jpg");
		haji14.setHajiJudul("Dzikir Ketika Thawaf");
		haji14.setHajiMukaddimah("");
		// This field mixes Indonesian instructions with several Arabic passages, separated by "\n"
		// and "\n\n", so it is not Arabic-only text. Any code that treats this field as
		// Arabic-only, for layout or searching, will meet Latin text here too.
		haji14.setHajiDoa("Thawaf 7x putaran dan dianjurkan banyak berdzikir, diantaraya : \n" +
				"\u0633\u064f\u0628\u0652\u062d\u0627\u064e\u0646\u064e \u0627\u0644\u0644\u0647\u0650 \u0648\u064e\u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0647\u0650\u060c \u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u0647\u0650 \u0627\u0644\u0639\u064e\u0638\u0650\u064a\u0652\u0645\u0650\n\n" +
				"Atau membaca \n\n" +
				"\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646 \u0627\u0644\u0644\u0647\u0650 \u0648\u064e \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0647\u0650 \u0648\u064e \u0644\u0622 \u0627\u0650\u0644\u0647\u064e \u0627\u0650\u0644\u0651\u0627 \u0627\u0644\u0644\u0651\u0647\u064f\u060c \u0648\u064e \u0627\u0644\u0644\u0651\u0647\u064f \u0627\u064e\u0643\u0652\u0628\u064e\u0631\u064f \u0648\u064e\u0644\u0627 \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u0627\u064e \u0642\u064f\u0648\u064e\u0651\u0629 \u0650 \u0627\u0644\u064e\u0651\u0627 \u0628\u0650\u0627\u0644\u0644\u0651\u0647\u0650\n\n" +
				"Maha suci Allah, segala puji bagi Allah, dan tiada Tuhan melainkan Allah, Allah Mahabesar dan tiada daya maupun tenaga kecuali dengan Allah.(HR.Ibnu Majah) \n" +
				"Atau membaca istighfar : \n" +
				"\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0647\u064e \u0627\u0644\u0639\u064e\u0638\u0650\u064a\u0652\u0645\u0650");
		// The explanation here is guidance, not a rendering of the Arabic field. This shows that
		// setHajiArti takes free text and does not always mirror the field above.
		haji14.setHajiArti("Boleh juga membaca semua dzikir-dzikir diatas dan atau membaca doa-doa yang mudah yang anda hafal, membaca shalawat kepada Nabi Salallahu\u2019alaiwasalam, membaca Al-Quran atau dzikir shahih yang lainnya.");

		// Records 15 to 17 return to the single-passage pattern: one Arabic literal and one
		// explanation ending in a source reference.
		Haji haji15 = new Haji();
		haji15.setIdHaji("15");
		haji15.setHajiImage("15.jpg");
		haji15.setHajiJudul("Doa Antara Rukun Yamani Dan Hajar Aswad ");
		haji15.setHajiMukaddimah("");
		haji15.setHajiDoa("\u0631\u064e\u0628\u064e\u0651\u0646\u064e\u0627 \u0622\u062a\u0650\u0646\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u062f\u064f\u0651\u0646\u0652\u064a\u064e\u0627 \u062d\u064e\u0633\u064e\u0646\u064e\u0629\u064b \u0648\u064e\u0641\u0650\u064a \u0627\u0652\u0644\u0622\u062e\u0650\u0631\u064e\u0629\u0650 \u062d\u064e\u0633\u064e\u0646\u064e\u0629\u064b \u0648\u064e\u0642\u0650\u0646\u064e\u0627 \u0639\u064e\u0630\u064e\u0627\u0628\u064e \u0627\u0644\u0646\u064e\u0651\u0627\u0631");
		haji15.setHajiArti("\u201cYa Rabb kami, karuniakanlah pada kami kebaikan di dunia dan kebaikan di akhirat serta selamatkanlah kami dari siksa neraka\" (HR. Abu Daud no. 1892. Syaikh Al Albani mengatakan bahwa hadits ini shahih)");

		Haji haji16 = new Haji();
		haji16.setIdHaji("16");
		haji16.setHajiImage("16.jpg");
		haji16.setHajiJudul("Bacaan Menuju Maqam Ibrahim ");
		haji16.setHajiMukaddimah("");
		haji16.setHajiDoa("\u0648\u064e\u0627\u062a\u0651\u064e\u062e\u0650\u0630\u064f\u0648\u0627 \u0645\u0650\u0646\u0652 \u0645\u064e\u0642\u064e\u0627\u0645\u0650 \u0625\u0650\u0628\u0652\u0631\u064e\u0627\u0647\u0650\u064a\u0645\u064e \u0645\u064f\u0635\u064e\u0644\u0651\u064b\u0649");
		// The explanation is joined from three literals and contains "\n" followed by a lone "\n",
		// so its second paragraph comes after a blank line. The text also ends with a line break.
		haji16.setHajiArti("\u201cDan jadikanlah Maqam Ibrahim itu tempat shalat\u201d (QS. Al-Baqarah:125)\n" +
				"\n" +
				"Disunnahkan shalat dua rakaat dibelakang maqam Ibrahim. Dianjurkan pada rakaat pertama membaca surat al-Fatihah dan surat al-Kafirun, kemudian pada rakaat kedua membaca surat al-Fatihah dan al-Ikhlas\n");

		// Record 17's Arabic literal is a single unbroken passage, while its explanation opens
		// with a quote mark written as an escape.
		Haji haji17 = new Haji();
		haji17.setIdHaji("17");
		haji17.setHajiImage("17.jpg");
		haji17.setHajiJudul("Doa Meminum Air Zam-Zam ");
		haji17.setHajiMukaddimah("");
		haji17.setHajiDoa("\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u0640\u064f\u0645\u0651\u064e \u0625\u0650\u0646\u0651\u064a\u0652 \u0623\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e \u0639\u0650\u0644\u0652\u0645\u064b\u0627 \u0646\u064e\u0627\u0641\u0650\u0639\u064b\u0627 \u0648\u064e\u0631\u0650\u0632\u0652\u0642\u064b\u0627 \u0648\u064e\u0627\u0633\u0650\u0639\u064b\u0627 \u0648\u064e\u0634\u0650\u0641\u064e\u0627\u0621\u064b\u0627 \u0645\u0650\u0646\u0652 \u0643\u064f\u0644\u0651 \u062f\u064e\u0627\u0621\u064d");
		haji17.setHajiArti("\u201cYa Allah,sesungguhnya aku mohon kepada-Mu ilmu yang bermanfaat,rizki yang luas dan penawar (obat) bagi semua penyakit. (HR.Daruqutni no.2701 dan al-Hakim I/473)");

		// Record 18 starts a group, running through record 22, where the text fields carry more
		// than a single quoted passage.
		Haji haji18 = new Haji();
		haji18.setIdHaji("18");
		haji18.setHajiImage("18.jpg");
		haji18.setHajiJudul("Doa Ketika Menaiki Bukit Shafa");
		haji18.setHajiMukaddimah("");
		// Like record 14, this Arabic-text field opens with Indonesian instructions and embeds an
		// Indonesian line between two Arabic passages, joined with "\n". The split between
		// setHajiDoa and setHajiArti is therefore not strictly by language.
		haji18.setHajiDoa("Sa\u2019I dilakukan dengan tujuh kali putaran,ketika pertama kali sampai di bukit Shafa baca ayat dibawah ini : \n\n" +
				"\u0625\u0650\u0646\u064e\u0651 \u0627\u0644\u0635\u064e\u0651\u0641\u064e\u0627 \u0648\u064e\u0627\u0644\u0652\u0645\u064e\u0631\u0652\u0648\u064e\u0629\u064e \u0645\u0650\u0646\u0652 \u0634\u064e\u0639\u064e\u0627\u0626\u0650\u0631\u0650 \u0627\u0644\u0644\u064e\u0651\u0647\u0650\n\u201cSesungguhnya Shafa dan Marwah adalah termasuk syi\u2019ar agama Allah.\u201d (QS. Al-Baqarah: 158)\n" +
				"Kemudian membaca : \n" +
				"\u0623\u064e\u0628\u0652\u062f\u064e\u0623\u064f \u0628\u0650\u0645\u064e\u0627 \u0628\u064e\u062f\u064e\u0623\u064e \u0627\u0644\u0644\u0647\u064f \u0628\u0650\u0647");
		haji18.setHajiArti("\u201cAku memulai sa\u2019i dengan apa yang didahulukan oleh Allah.\u201d (HR.Muslim)");

		Haji haji19 = new Haji();
		haji19.setIdHaji("19");
		haji19.setHajiImage("19.jpg");
		haji19.setHajiJudul("Bacaan Di Bukit Shafa Dan Marwah");
		haji19.setHajiMukaddimah("");
		haji19.setHajiDoa("\u0627\u064e\u0644\u0644\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631, \u0627\u064e\u0644\u0644\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631, \u0627\u064e\u0644\u0644\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631, \u0644\u0627\u064e \u0625\u0650\u0644\u064e\u0640\u0647\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0627\u0644\u0644\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u0627\u064e \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f\u060c \u064a\u064f\u062d\u0650\u064a\u0649 \u0648\u064e \u064a\u064f\u0645\u0650\u064a\u0652\u062a\u064f, \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u064e\u0649 \u0643\u064f\u0644\u0650\u0651 \u0634\u064e\u064a\u0652\u0621\u064d \u0642\u064e\u062f\u0650\u064a\u0652\u0631\u064c\u060c \u0644\u0627\u064e \u0625\u0650\u0644\u064e\u0640\u0647\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0627\u0644\u0644\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u0627\u064e \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f \u0623\u064e\u0646\u0652\u062c\u064e\u0632\u064e \u0648\u064e\u0639\u0652\u062f\u064e\u0647\u064f \u0648\u064e\u0646\u064e\u0635\u064e\u0631\u064e \u0639\u064e\u0628\u0652\u062f\u064e\u0647\u064f \u0648\u064e\u0647\u064e\u0632\u064e\u0645\u064e \u0627\u0652\u0644\u0623\u064e\u062d\u0652\u0632\u064e\u0627\u0628\u064e \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f");
		// After "\n\n", the second paragraph of this explanation gives a repetition instruction
		// rather than a translation, and the string ends with "\n".
		haji19.setHajiArti("Allah Maha Besar, Allah Maha Besar, Allah Maha Besar. Tiada Tuhan yang berhak disembah selain Allah, Yang Maha Esa, Tiada sekutu bagiNya. BagiNya kerajaan dan pujian. Dia Menghidupkan dan Mematikan. Dia-lah Yang Mahakuasa atas segala sesuatu. Tiada Tuhan yang berhak disembah selain Allah Yang Maha Esa, Tiada sekutu bagiNya, yang melaksanakan janjiNya, membela hambaNya(Muhammad) dan Dia satu-satunya yang telah mengalahkan bala tentara persekutuan(kaum musyrikin) \n\n" +
				"Dibaca 3x, caranya : Setelah membaca dzikir ini dianjurkan berdoa masing-masing, kemudian membaca lagi dzikir ini lalu berdoa masing-masing kemudian baca lagi dzikir ini dan tidak ada doa langsung turun dari bukit shafa/marwah) \n");

		Haji haji20 = new Haji();
		haji20.setIdHaji("20");
		haji20.setHajiImage("20.jpg");
		haji20.setHajiMukaddimah("");
		// The title contains an escaped character. A plain-typed copy of this title would compare
		// as unequal unless it uses the same character.
		haji20.setHajiJudul("Bacaan Di Antara Dua Tanda Hijau Antara Shafa Dan Marwah Ketika Melakukan Sa\u2019i");
		haji20.setHajiDoa("\u0631\u064e\u0628\u0650\u0651 \u0627\u063a\u0652\u0641\u0650\u0631\u0652 \u0648\u064e \u0627\u0631\u0652\u062d\u064e\u0645\u0652 \u0625\u0650\u0646\u064e\u0651\u0643\u064e \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0652\u0644\u0623\u064e\u0639\u064e\u0632\u064f\u0651 \u0627\u0652\u0644\u0623\u064e\u0643\u0652\u0631\u064e\u0645");
		haji20.setHajiArti("\u201cYa Rabb,ampunilah aku , sayangilah aku, sesungguhnya engkau Mahaperkasa dan Mahamulia.\u201d (HR.Ibnu Abi Syaibah dalam al-Mushannaf no.15790) ");

		// Record 21 goes back to one Arabic literal and one explanation with a trailing source
		// reference. Its explanation literal ends with a space.
		Haji haji21 = new Haji();
		haji21.setIdHaji("21");
		haji21.setHajiImage("21.jpg");
		haji21.setHajiJudul("Doa Keluar Masjid ");
		haji21.setHajiMukaddimah("");
		haji21.setHajiDoa("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0647\u0650 \u0648\u064e\u0627\u0644\u0635\u064e\u0651\u0644\u0627\u064e\u0629\u064f \u0648\u064e\u0627\u0644\u0633\u064e\u0651\u0644\u0627\u064e\u0645\u064f \u0639\u064e\u0644\u064e\u0649 \u0631\u064e\u0633\u064f\u0648\u0652\u0644\u0650 \u0627\u0644\u0644\u0647\u0650\u060c \u0627\u064e\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0625\u0650\u0646\u0651\u064a\u0650 \u0623\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e \u0645\u0650\u0646\u0652 \u0641\u064e\u0636\u0652\u0644\u0650\u0643\u064e\u060c \u0627\u064e\u0644\u0644\u0651\u0670\u0647\u0640\u064f\u0645\u0651\u064e \u0627\u0639\u0652\u0635\u0650\u0645\u0652\u0646\u0650\u064a\u0652 \u0645\u0650\u0646\u064e \u0627\u0644\u0634\u0651\u064e\u064a\u0637\u064e\u0627\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062c\u0650\u064a\u0652\u0645\u0650");
		haji21.setHajiArti("\u201cDengan Nama Allah, semoga shalawat dan salam terlimpahkan kepada Rasulullah. Ya Allah, sesungguhnya aku memohon karunia-Mu kepada-Mu, lindungilah aku dari godaan aku dari godaan syaitan yang terkutuk.\u201d (HR.Muslim no.713 dan Ibnu Majah no.773) ");

		Haji haji22 = new Haji();
		haji22.setIdHaji("22");
		haji22.setHajiImage("22.jpg");
		haji22.setHajiJudul("Tahallul");
		haji22.setHajiMukaddimah("");
		// Three literals are joined at compile time here. Indonesian prose comes first, then an
		// attribution line, then the Arabic passage, each after a "\n".
		haji22.setHajiDoa("Tahallul bagi laki-laki lebih Utama mencukur gundul rambut kepalanya ketika umrah biasa, kecuali ber Tahallul umrah tamattu, cukup baginya hanya memendekkan rambutnya. \n" +
				"Rasulullah Shallallhua\u2019laiwasallam bersabda : \n" +
				"\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0627\u0631\u0652\u062d\u064e\u0645\u0652 \u0627\u0644\u0652\u0645\u064f\u062d\u064e\u0644\u0651\u0650\u0642\u0650\u064a\u0646\u064e \u0642\u064e\u0627\u0644\u064f\u0648\u0627 \u0648\u064e\u0627\u0644\u0652\u0645\u064f\u0642\u064e\u0635\u0651\u0650\u0631\u0650\u064a\u0646\u064e \u064a\u064e\u0627 \u0631\u064e\u0633\u064f\u0648\u0644\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0642\u064e\u0627\u0644\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0627\u0631\u0652\u062d\u064e\u0645\u0652 \u0627\u0644\u0652\u0645\u064f\u062d\u064e\u0644\u0651\u0650\u0642\u0650\u064a\u0646\u064e \u0642\u064e\u0627\u0644\u064f\u0648\u0627 \u0648\u064e\u0627\u0644\u0652\u0645\u064f\u0642\u064e\u0635\u0651\u0650\u0631\u0650\u064a\u0646\u064e \u064a\u064e\u0627 \u0631\u064e\u0633\u064f\u0648\u0644\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0642\u064e\u0627\u0644\u064e \u0648\u064e\u0627\u0644\u0652\u0645\u064f\u0642\u064e\u0635\u0651\u0650\u0631\u0650\u064a\u0646\u064e");
		// Four paragraphs separated by "\n\n" make this one of the longest explanation strings in
		// the list. It also ends with "\n", like records 6, 16 and 19.
		haji22.setHajiArti("Ya Allah, rahmatilah orang-orang yang mencukur rambutnya. Orang-orang berkata: Dan juga bagi orang-orang yang hanya memendekkan rambutnya, wahai Rasulullah?. Beliau tetap berkata: Ya Allah, rahmatilah orang-orang yang mencukur rambutnya. Orang-orang berkata, lagi: Dan juga bagi orang-orang yang hanya memendekkan rambutnya, wahai Rasulullah?. Beliau baru bersabda: Ya, juga bagi orang-orang yang hanya memendekkan rambutnya.(HR.Bukhari no.17227 Dan Muslim 1301)\n\n" +
				"Tahallul bagi wanita tidak di syariatkan memotong rambutnya seperti laki-laki saat tahallul, cukup wanita memotong semua ujung rambutnya seukuran ujung jari saat tahallul.\n\n" +
				"Berikut ini petikan keterangan dari Syaikh Shaleh Fauzan : Nabi Shallallhua\u2019laiwasallam memerintahkan wanita apabila bertahallul dari haji dan umrah untuk memotong rambutnya seukuran ujung jari saja. Majmu\u2019 Fatawa Fadhilah asy-Syaikh Shaleh bin Fauzan 2/601\n\n" +
				"Syaikh Ustaimin memperkirakan bahwa ukurannya sekitar 2 cm. Lih. Asy-Syarh al-Mumti\u2019ala Zad al-Mustaqni\u2019 7/329\n");

		Haji haji23 = new Haji();
		haji23.setIdHaji("23");
		haji23.setHajiImage("23.jpg");
		haji23.setHajiJudul("Bacaan Ketika Di Masyaril Haram");
		haji23.setHajiMukaddimah("");
		// This Arabic literal contains a "\n" escape partway through, so the stored text spans two
		// lines even though the source keeps it on one.
		haji23.setHajiDoa("\u0631\u064e\u0643\u0650\u0628\u064e \u0635\u0644\u0649 \u0627\u0644\u0644\u0647 \u0639\u0644\u064a\u0647 \u0648\u0633\u0644\u0645 \u0627\u0644\u0652\u0642\u064e\u0635\u0652\u0648\u064e\u0627\u0621\u064e \u062d\u064e\u062a\u064e\u0651\u0649 \u0623\u064e\u062a\u064e\u0649 \u0627\u0644\u0652\u0645\u064e\u0634\u0652\u0639\u064e\u0631\u064e \u0627\u0644\u0652\u062d\u064e\u0631\u064e\u0627\u0645\u064e \u0641\u064e\u0627\u0633\u0652\u062a\u064e\u0642\u0652\u0628\u064e\u0644\u064e \u0627\u0644\u0652\u0642\u0650\u0628\u0652\u0644\u064e\u0629\u064e (\u0641\u064e\u062f\u064e\u0639\u064e\u0627\u0647\u064f \u0648\u064e\u0643\u064e\u0628\u064e\u0651\u0631\u064e\u0647\u064f \u0648\u064e\u0647\u064e\u0644\u064e\u0651\u0644\u064e\u0647\u064f \u0648\u064e\u0648\u064e\u062d\u064e\u0651\u062f\u064e\u0647\u064f) \u0641\u064e\u0644\u064e\u0645\u0652 \u064a\u064e\u0632\u064e\u0644\u0652 \u0648\u064e\u0627\u0642\u0650\u0641\u064b\u0627 \u062d\u064e\u062a\u064e\u0651\u0649 \u0631\u064e\n\u0623\u064e\u0633\u0652\u0641\u064e\u0631\u064e \u062c\u0650\u062f\u064b\u0651\u0627 \u0641\u064e\u062f\u064e\u0641\u064e\u0639\u064e \u0642\u064e\u0628\u0652\u0644\u064e \u0623\u064e\u0646\u0652 \u062a\u064e\u0637\u0652\u0644\u064f\u0639\u064e \u0627\u0644\u0634\u064e\u0651\u0645\u0652\u0633\u064f");
		haji23.setHajiArti("\"Nabi Shallallahu'alaihi wasallam naik unta bernama Al-Qaswa\u2019 hingga di Masy\u2019aril Haram, lalu beliau menghadap kiblat, berdoa, membaca takbir dan tahlil serta kalimat tauhid. Beliau terus berdoa hingga fajar menyingsing. Kemudian beliau berangkat (ke Mina) sebelum matahari terbit.\u201d (HR. Muslim: 2/891)");

		Haji haji24 = new Haji();
		haji24.setIdHaji("24");
		haji24.setHajiImage("24.jpg");
		haji24.setHajiJudul("Doa Ketika Wukuf Di Arafah ");
		haji24.setHajiMukaddimah("");
		// The field begins with an Indonesian lead-in and places the Arabic passage after a "\n",
		// using the same mixed layout as records 14, 18 and 22.
		haji24.setHajiDoa("Nabi Shallallahu'alaihi wasallam bersabda: Doa yang ter-baik (yang mustajab) adalah di hari Arafah, dan sebaik-baiknya apa yang aku dan para nabi baca, adalah:\n" +
				"\u0644\u0627\u064e \u0625\u0650\u0644\u064e\u0640\u0647\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0627\u0644\u0644\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u0627\u064e \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f\u060c \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u064e\u0649 \u0643\u064f\u0644\u0650\u0651 \u0634\u064e\u064a\u0652\u0621\u064d \u0642\u064e\u062f\u0650\u064a\u0652\u0631\u064c");
		haji24.setHajiArti("\"(Tiada Tuhan yang berhak disembah selain Allah, Yang Maha Esa, Tiada sekutu bagiNya. BagiNya kerajaan dan pujian. Dialah Yang Mahakuasa atas segala sesuatu.)\" (HR.At-Tirmidzi dan  lihat  Shahih At-Tirmidzi: 3/184. Al-Albani menyatakan, hadits tersebut adalah hasan.  Lihat pula Al-Ahaditsush Shahihah lil-Albani: 4/6)");

		// Record 25 sets its image after its title and empty field, but the image still follows
		// the id-plus-".jpg" rule, giving "25.jpg".
		Haji haji25 = new Haji();
		haji25.setIdHaji("25");
		haji25.setHajiJudul("Bacaan Ketika Melontar Jumroh ");
		haji25.setHajiMukaddimah("");
		haji25.setHajiImage("25.jpg");
		// A single Arabic literal holds the whole passage. It ends the record data; after this the
		// method only appends.
		haji25.setHajiDoa("\u064a\u064f\u0643\u064e\u0628\u0650\u0651\u0631\u064f \u0643\u064f\u0644\u064e\u0651\u0645\u064e\u0627 \u0631\u064e\u0645\u064e\u0649 \u0628\u0650\u062d\u064e\u0635\u064e\u0627\u0629\u064d \u0639\u0650\u0646\u0652\u062f\u064e \u0627\u0644\u0652\u062c\u0650\u0645\u064e\u0627\u0631\u0650 \u0627\u0644\u062b\u064e\u0651\u0644\u0627\u064e\u062b\u0650 \u062b\u064f\u0645\u064e\u0651 \u064a\u064e\u062a\u064e\u0642\u064e\u062f\u064e\u0651\u0645\u064f\u060c \u0648\u064e\u064a\u064e\u0642\u0650\u0641\u064f \u064a\u064e\u062f\u0652\u0639\u064f\u0648 \u0645\u064f\u0633\u0652\u062a\u064e\u0642\u0652\u0628\u0650\u0644\u064e \u0627\u0644\u0652\u0642\u0650\u0628\u0652\u0644\u064e\u0629\u0650\u060c \u0631\u064e\u0627\u0641\u0650\u0639\u064b\u0627 \u064a\u064e\u062f\u064e\u064a\u0652\u0647\u0650 \u0628\u064e\u0639\u0652\u062f\u064e \u0627\u0644\u0652\u062c\u064e\u0645\u0652\u0631\u064e\u0629\u0650 \u0627\u0652\u0644\u0623\u064f\u0648\u0652\u0644\u064e\u0649 \u0648\u064e\u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a\u064e\u0629\u0650. \u0623\u064e\u0645\u064e\u0651\u0627 \u062c\u064e\u0645\u0652\u0631\u064e\u0629\u064f \u0627\u0644\u0652\u0639\u064e\u0642\u064e\u0628\u064e\u0629\u0650 \u0641\u064e\u064a\u064e\u0631\u0652\u0645\u0650\u064a\u0652\u0647\u064e\u0627 \u0648\u064e\u064a\u064f\u0643\u064e\u0628\u0650\u0651\u0631\u064f \u0639\u0650\u0646\u0652\u062f\u064e \u0643\u064f\u0644\u0650\u0651 \u062d\u064e\u0635\u064e\u0627\u0629\u064d \u0648\u064e\u064a\u064e\u0646\u0652\u0635\u064e\u0631\u0650\u0641\u064f \u0648\u064e\u0644\u0627\u064e \u064a\u064e\u0642\u0650\u0641\u064f \u0639\u0650\u0646\u0652\u062f\u064e\u0647\u064e\u0627");
		haji25.setHajiArti("Rasulullah Shallallahu'alaihi wasallam bertakbir pada setiap melempar tiga Jumrah dengan batu kecil, kemudian beliau maju dan berdiri untuk berdoa dengan menghadap kiblat dan mengangkat kedua tangannya setelah melempar Jumrah yang pertama dan kedua. Adapun untuk Jumrah Aqabah, beliau melempar dan bertakbir, dan beliau tidak berdiri di situ, tapi langsung pergi.\u201d (HR.  Bukhari,  Fathul Bari: 3/583,  3/584  dan  3/581.  Muslim juga meriwayatkannya)");

		// The add order fixes the list indexes. Index 0 holds id "1", index 1 holds id "26", and
		// each index i from 2 to 25 holds id i; for example, index 10 holds record 10.
		data.add(haji1);
		// Moving this line would shift every later record by one position. Records 2 to 25 sit at
		// indexes equal to their ids only because this entry takes index 1.
		data.add(haji26);
		// From here to the end of the block, records are appended in ascending id order, one add
		// per record.
		data.add(haji2);
		data.add(haji3);
		data.add(haji4);
		data.add(haji5);
		data.add(haji6);
		data.add(haji7);
		data.add(haji8);
		data.add(haji9);
		data.add(haji10);
		data.add(haji11);
		data.add(haji12);
		data.add(haji13);
		data.add(haji14);
		data.add(haji15);
		data.add(haji16);
		data.add(haji17);
		data.add(haji18);
		data.add(haji19);
		data.add(haji20);
		data.add(haji21);
		data.add(haji22);
		data.add(haji23);
		data.add(haji24);
		// After this last add, the list size is 26. Each record is added exactly once, and every
		// id from "1" to "26" is present.
		data.add(haji25);

	}

	/**
	 * Returns the live field, not a copy. Adding, removing or reordering items through the
	 * returned list changes what every later getData call on this instance returns, and it changes
	 * what other holders of the same reference see.
	 */
	public ArrayList<Haji> getData(){return data;}
}
